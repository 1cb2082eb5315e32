package app.util;

import storage.PreferenceStore;

/**
 * Counters kept in the preferences.
 */
public final class CommonUtils {

    /**
     * Adds one to the counter stored under key, starting from 0.
     */
    public static void incrementCounter(final PreferenceStore prefs, final String key) {
        // A missing key counts as 0, so the first call stores 1. It reads and then writes, so it
        // is not atomic.
        prefs.putInt(prefs.getInt(key, 0) + 1, key);
    }
}
