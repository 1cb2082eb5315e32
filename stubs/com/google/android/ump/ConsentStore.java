// Stand-in for Google UMP's stored consent state: a lock, whether it is loaded, the preferences
// holding "consent_status", and the privacy-options requirement (not required unless set).
package com.google.android.ump;

import android.content.SharedPreferences;

public class ConsentStore {
    public final Object lock = new Object();
    public boolean loaded;
    public final Settings settings;

    ConsentStore(SharedPreferences sharedPreferences) {
        settings = new Settings(sharedPreferences);
    }

    /** Not required unless a test says otherwise. */
    public b8.d_2 privacyOptionsRequirementStatus = b8.d_2.NOT_REQUIRED;

    public b8.d_2 getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    public static class Settings {
        public final SharedPreferences sharedPreferences;

        Settings(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }
    }
}
