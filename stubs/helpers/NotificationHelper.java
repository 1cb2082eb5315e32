// Stand-in for merged library statics (as the app names them): readStoredLocales reads AppCompat's
// stored application locales (compile-only); checkNotNull is Kotlin's Intrinsics.checkNotNull.
package helpers;

import android.content.Context;

public final class NotificationHelper {
    public static String readStoredLocales(Context context) {
        throw new UnsupportedOperationException();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
