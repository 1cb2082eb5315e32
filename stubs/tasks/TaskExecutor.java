// Stand-in for AndroidX's ArchTaskExecutor: posts work to the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
