// Stand-in for Google UMP's main-thread helper (obfuscated q6.a0_2): a is the main-looper handler,
// a() insists on the main thread.
package q6;

import android.os.Handler;
import android.os.Looper;

public final class a0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("not on the main thread");
        }
    }
}
