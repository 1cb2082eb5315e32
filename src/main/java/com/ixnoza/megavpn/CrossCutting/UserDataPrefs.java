/*
 * Opens a private preferences file named after the package plus "_udPref" and hands it to
 * PreferenceStore.
 */
package com.ixnoza.megavpn.CrossCutting;

import android.content.Context;

import storage.PreferenceStore;

public final class UserDataPrefs extends PreferenceStore {
    public UserDataPrefs(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_udPref", Context.MODE_PRIVATE));
    }
}
