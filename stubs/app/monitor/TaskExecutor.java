// Stand-in for AppCompat's executor behind AppLocalesStorageHelper's SerialExecutor. Compile-only.
package app.monitor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Throws, where AppCompat's executor runs the command.
        throw new UnsupportedOperationException();
    }
}
