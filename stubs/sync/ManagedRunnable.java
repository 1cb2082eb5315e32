// Stand-in for gRPC's SynchronizationContext.ManagedRunnable: cancelled is set before its future is
// cancelled.
package sync;

public abstract class ManagedRunnable implements Runnable {
    public volatile boolean cancelled;
}
