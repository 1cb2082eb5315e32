// Stand-in for AppCompat's Api33Impl: reads and sets the application locales through LocaleManager.
package app.monitor;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerCalls {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
