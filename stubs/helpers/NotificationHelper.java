// Stand-in for merged library statics (as the app names them): readStoredLocales reads AppCompat's
// stored application locales. Compile-only.
package helpers;

import android.content.Context;

public final class NotificationHelper {
    public static String readStoredLocales(Context context) {
        throw new UnsupportedOperationException();
    }
}
