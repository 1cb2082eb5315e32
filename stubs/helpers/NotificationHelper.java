// Stand-in for a merged library static (as the app names it): readStoredLocales reads AppCompat's
// stored application locales (compile-only).
package helpers;

import android.content.Context;

public final class NotificationHelper {
    public static String readStoredLocales(Context context) {
        throw new UnsupportedOperationException();
    }
}
