/*
 * Keeps the last server choice, a DefaultSelection mode plus a server UUID, in the default shared
 * preferences. saveSelection writes both under LSVST and LSVSU in one committed batch.
 * getSelection returns them as a Pair, or falls back to the configured default when either is
 * missing.
 */
package com.ixnoza.megavpn.CrossCutting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Pair;

import app.settings.ConnectionState;
import app.common.DefaultSelection;
import storage.PreferenceStore;

import java.util.UUID;

public final class ServerSelectionPrefs extends PreferenceStore {
    public ServerSelectionPrefs(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * The saved selection is used only if both the mode and the server id are present. Otherwise
     * it falls back to AppConfig.defaultSelectionValue, so loadConfig should have run first.
     */
    public Pair<DefaultSelection, UUID> getSelection() {
        DefaultSelection selectMode = getEnum("LSVST", DefaultSelection.class, DefaultSelection.UserSelected);
        String _id = ((SharedPreferences) this.preferences).getString("LSVSU", null);
        if (selectMode != null && _id != null) {
            // UUID.fromString throws IllegalArgumentException if the stored text is not a valid
            // UUID.
            UUID id = UUID.fromString(_id);
            return new Pair<>(selectMode, id);
        }

        selectMode = AppConfig.defaultSelectionValue;
        UUID id = null;
        // Any other default mode returns a null id.
        if (selectMode == DefaultSelection.Optimal) id = ConnectionState.OPTIMAL_ID;
        else if (selectMode == DefaultSelection.Fastest) id = ConnectionState.FASTEST_ID;
        return new Pair<>(selectMode, id);
    }

    public void saveSelection(DefaultSelection defaultSelectionPolicy, UUID serverUuid, boolean isAutoMode) {
        SharedPreferences sharedPref = (SharedPreferences) this.preferences;
        batchEditing = true;
        editor = sharedPref.edit();
        // Store the base mode instead of a "next" variant
        if (isAutoMode)
            defaultSelectionPolicy = switch (defaultSelectionPolicy) {
                case Optimal, _NEXT_OPTIMAL -> DefaultSelection.Optimal;
                case Fastest, _NEXT_FASTEST -> DefaultSelection.Fastest;
                default -> DefaultSelection.UserSelected;
            };
        putEnum("LSVST", defaultSelectionPolicy);
        // serverUuid must not be null, because toString is called on it. With isAutoMode false,
        // the mode is stored unchanged, _NEXT variants included.
        putString("LSVSU", serverUuid.toString());
        batchEditing = false;
        editor.commit();
        editor = null;
    }
}
