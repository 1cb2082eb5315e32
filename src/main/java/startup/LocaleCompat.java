package startup;

import android.os.LocaleList;

import java.util.Locale;

/**
 * The primary locale of a configuration's locale list.
 */
public final class LocaleCompat {
    private LocaleCompat() {
    }

    public static Locale get(LocaleList locales) {
        // An empty LocaleList gives null here, not an exception.
        return locales.get(0);
    }
}
