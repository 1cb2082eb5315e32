// Stand-in for the library object whose background job app.monitor.DispatchTask kind 14 runs: compute
// gives the result for a taskcallbacks.TaskCallback. Nothing builds kind 14, so which library class this
// is cannot be told from the code.
package async;

public abstract class AsyncTaskHandler {
    public abstract Object compute() throws Exception;
}
