// Stand-in for WorkManager's NetworkStateTracker: its log tag, and reading/setting the network state.
package tracker;

public abstract class NetworkTracker {
    public static String TAG;

    public abstract Object readState();

    public abstract void setState(Object state);
}
