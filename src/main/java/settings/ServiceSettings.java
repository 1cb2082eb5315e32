package settings;

import android.content.Context;

import model.GeoData;

/**
 * Holds the geo data of the user; the splash IP task fills it, the server rules read it.
 */
public final class ServiceSettings {
    public final Context context;
    /**
     * Null until the IP task has filled it.
     */
    public GeoData geoData;

    public ServiceSettings(final Context context) {
        this.context = context;
    }
}
