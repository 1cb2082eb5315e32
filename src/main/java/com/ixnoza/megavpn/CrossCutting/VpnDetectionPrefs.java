/*
 * Opens a private preferences file named after the package plus "_vdPref" and hands it to
 * PreferenceStore.
 */
package com.ixnoza.megavpn.CrossCutting;

import android.content.Context;

import storage.PreferenceStore;

public final class VpnDetectionPrefs extends PreferenceStore {
    public VpnDetectionPrefs(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_vdPref", Context.MODE_PRIVATE));
    }
}
