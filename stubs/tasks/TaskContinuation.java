// Stand-in for Play services' Continuation.
package tasks;

public interface TaskContinuation {
    Object continueWith(PendingTask task);
}
