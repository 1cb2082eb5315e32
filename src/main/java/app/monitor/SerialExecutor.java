/*
 * Runs submitted tasks one after another on the delegate executor. Each command is wrapped in a
 * DispatchTask of type 0, which calls scheduleNext when the command finishes, even if it throws.
 * activeRunnable is null only when nothing is queued or running.
 */
package app.monitor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor delegateExecutor;
    public final Object queueLock = new Object();
    public final ArrayDeque taskQueue = new ArrayDeque();
    public Runnable activeRunnable;

    public SerialExecutor(TaskExecutor delegateExecutor) {
        this.delegateExecutor = delegateExecutor;
    }

    public final void scheduleNext() {
        synchronized (this.queueLock) {
            // Polling an empty queue leaves activeRunnable null, which lets the next execute start
            // the chain again.
            Runnable nextTask = (Runnable) this.taskQueue.poll();
            this.activeRunnable = nextTask;
            if (nextTask != null) {
                this.delegateExecutor.execute(nextTask);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.queueLock) {
            this.taskQueue.add(new DispatchTask(this, 0, command));
            // The chain starts only when idle. Otherwise the running task's scheduleNext will
            // reach this command.
            if (this.activeRunnable == null) {
                scheduleNext();
            }
        }
    }
}
