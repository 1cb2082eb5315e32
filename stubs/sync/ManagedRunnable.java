// Stand-in for a library's cancellable scheduled runnable: cancelled is set before its future is
// cancelled.
package sync;

public abstract class ManagedRunnable implements Runnable {
    public volatile boolean cancelled;
}
