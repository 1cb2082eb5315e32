// Stand-in for the result callback of app.monitor.DispatchTask kind 14 (the same unidentified library as
// async.AsyncTaskHandler): onSuccess with the result, onFailure with the exception.
package taskcallbacks;

public interface TaskCallback {
    void onSuccess(Object result);

    void onFailure(Exception exception);
}
