// Stand-in for Play services' SuccessContinuation.
package tasks;

public interface SuccessHandler {
    TaskImpl onSuccess(Object result);
}
