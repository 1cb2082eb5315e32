// Stand-in for Crashlytics' controller as app.util.DispatchHolder uses it: its background worker.
// Compile-only.
package crash;

import java.util.concurrent.Callable;

import tasks.TaskImpl;

public final class CrashController {
    public final Worker worker = new Worker();

    public static final class Worker {
        public TaskImpl submit(Callable callable) {
            // Always throws; Crashlytics' worker runs the callable.
            throw new UnsupportedOperationException();
        }
    }
}
