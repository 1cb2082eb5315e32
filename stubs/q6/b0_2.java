// Stand-in for Google Play services' main-thread poster (obfuscated q6.b0_2): z posts to the main looper.
package q6;

import android.os.Handler;
import android.os.Looper;

public class b0_2 {
    public static void z(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
