package app.prefs;

import storage.PreferenceStore;

/**
 * Counters kept in a preference store under a key.
 */
public final class CounterPrefs {
    private CounterPrefs() {
    }

    public static void increment(PreferenceStore preferences, String key) {
        synchronized (preferences) {
            preferences.putInt(preferences.getInt(key, 0) + 1, key);
        }
    }
}
