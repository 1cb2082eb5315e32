package tasks;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import db.ConfigLoader;
import db.LoadCallback;
import model.ParsedConfig;
import progress.ProgressCallback;
import servers.ServerTaskContext;

/**
 * The splash loading tasks. runAll starts every task's load and returns; each task reports back to
 * the group, as its LoadCallback, and the group tells the progress callback on the main thread.
 * The group finishes once awaitCount tasks have reported, whether they loaded or failed, or when
 * the timeout passes first, whichever comes first; it finishes only once.
 */
public final class TaskGroup implements LoadCallback {
    public final ServerTaskContext context;
    public final ArrayList<ConfigLoader> tasks = new ArrayList<>();
    public final AtomicInteger finishedCount = new AtomicInteger();
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public ProgressCallback callback;
    public int awaitCount;

    public TaskGroup(ServerTaskContext context) {
        this.context = context;
    }

    public void add(ConfigLoader task) {
        tasks.add(task);
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    /**
     * One progress step for each task; an empty group still makes the one step that finishes it.
     */
    public int getStepCount() {
        // Never 0: zero tasks give 1, three give 3.
        return Math.max(1, tasks.size());
    }

    /**
     * Starts the loads on threadCount threads; results arrive later through the callback.
     */
    public void runAll(ProgressCallback callback, int timeoutMs, int awaitCount, int threadCount)
            throws InterruptedException {
        this.callback = callback;
        this.awaitCount = awaitCount;
        // Nothing to wait for: finish on the main thread without starting any load.
        if (awaitCount <= 0) {
            context.mainHandler.post(this::finish);
            return;
        }
        // The timeout runs finish regardless; if the tasks finished first, the finished flag makes
        // it a no-op.
        context.mainHandler.postDelayed(this::finish, timeoutMs);
        ExecutorService executor = Executors.newFixedThreadPool(threadCount);
        for (ConfigLoader task : tasks) {
            executor.execute(() -> task.load(this));
        }
        // Queued loads still run; the threads end once the last one returns.
        executor.shutdown();
    }

    @Override
    public void onLoaded(ParsedConfig config) {
        taskFinished();
    }

    @Override
    public void onFailed() {
        taskFinished();
    }

    private void taskFinished() {
        int count = finishedCount.incrementAndGet();
        context.mainHandler.post(() -> {
            // Progress reported after the group finished is dropped.
            if (!finished.get()) {
                callback.onTaskFinished(count);
            }
        });
        // awaitCount may be below the task count, so the group can finish before all tasks report.
        if (count >= awaitCount) {
            context.mainHandler.post(this::finish);
        }
    }

    private void finish() {
        // getAndSet lets only the first of the timeout and the last report call onFinished.
        if (!finished.getAndSet(true)) {
            callback.onFinished();
        }
    }
}
