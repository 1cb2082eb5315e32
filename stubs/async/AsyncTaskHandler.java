// Stand-in for a library's background computation (a merged class).
package async;

public abstract class AsyncTaskHandler {
    public abstract Object compute() throws Exception;
}
