// Stand-in for Glide's RequestTracker: restarts its requests.
package connectivity;

public abstract class RequestQueue {
    public abstract void restartRequests();
}
