// Stand-in for Play services' TaskCompletionSource as the runnable completes it.
package tasks;

public interface TaskCompletion {
    void complete(Object result);

    void fail(Exception exception);
}
