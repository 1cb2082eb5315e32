// Stand-in for a library's result callback.
package taskcallbacks;

public interface TaskCallback {
    void onSuccess(Object result);

    void onFailure(Exception exception);
}
