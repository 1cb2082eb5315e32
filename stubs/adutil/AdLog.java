// Stand-in for Google Mobile Ads' internal log: writes to the Android log.
package adutil;

import android.util.Log;

public final class AdLog {
    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void logWarning(String message) {
        Log.w("Ads", message);
    }
}
