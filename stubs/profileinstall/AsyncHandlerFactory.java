// Stand-in for ProfileInstaller's async Handler factory (API 28+).
package profileinstall;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
