package config;

import android.content.Context;

import com.ixnoza.megavpn.LibExtensions.V2rayLibExtension;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.settings.ConnectionState;
import app.settings.StateFlag;
import profilestore.ProfileEntry;

/**
 * V2rayManager's profile store: the V2Ray profile imported for each server, by server id.
 */
public final class ServiceConfig {
    public final Context context;
    public final LinkedHashMap<UUID, ProfileEntry> profiles = new LinkedHashMap<>();

    public ServiceConfig(Context context) {
        // The application context, so the store keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Imports the server's config into the V2Ray core's store (a server carrying the fake flag
     * gets the placeholder config) and records its guid; "" when nothing was imported.
     */
    public final synchronized String createGuid(ConnectionState state) {
        List options = state.getTemplateOptions();
        // Only the first template option is used as the rewrite map. None gives null.
        Map rewrites = options == null || options.isEmpty() ? null : (Map) options.get(0);
        String guid = V2rayLibExtension.INSTANCE.buildV2rayConfig(context, state.getConfiguration(), rewrites, state.hasAnyFlag(StateFlag.FakeFlag));
        // An empty guid is not recorded, so the next getGuid tries the import again.
        if (!guid.isEmpty()) {
            profiles.put(state.id, new ProfileEntry(guid));
        }
        return guid;
    }

    /**
     * The guid of the server's recorded profile, imported first when there is none.
     */
    public final synchronized String getGuid(ConnectionState state) {
        ProfileEntry entry = profiles.get(state.id);
        return entry != null ? entry.guid : createGuid(state);
    }
}
