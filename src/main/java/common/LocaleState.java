package common;

import java.util.Locale;

/**
 * The device's current locale; MyApplication sets it from the configuration.
 */
public final class LocaleState {
    /**
     * Holds the JVM default locale until MyApplication assigns the configuration's one.
     */
    public static Locale currentLocale = Locale.getDefault();
}
