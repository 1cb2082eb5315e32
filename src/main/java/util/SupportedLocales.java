package util;

import java.util.Locale;

/**
 * The app's primary language, the one its Fa texts and country names are written in.
 */
public final class SupportedLocales {
    /**
     * A language-only locale with no country, so it matches the fa texts in any region.
     */
    public static final Locale primary = new Locale("fa");
}
