package servers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Where the splash loading tasks run from: the application context, and the main thread their
 * results are delivered on.
 */
public final class ServerTaskContext {
    public final Context context;
    /**
     * One main-looper Handler shared by all tasks, so their posts run in posting order.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ServerTaskContext(Context context) {
        this.context = context;
    }
}
