package deps;

import com.ixnoza.megavpn.CrossCutting.ConfigPrefs;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;

import app.analytics.AnalyticsLogger;

/**
 * What the application itself needs at start: the two preference stores and the analytics logger.
 */
public final class AppDependencies {
    public final ServerSelectionPrefs serverSelectionPrefs;
    public final ConfigPrefs configPrefs;
    public final AnalyticsLogger dependenciesProvider;

    /**
     * The three references are stored as given and never replaced, since every field is final.
     */
    public AppDependencies(ServerSelectionPrefs serverSelectionPrefs, ConfigPrefs configPrefs, AnalyticsLogger dependenciesProvider) {
        this.serverSelectionPrefs = serverSelectionPrefs;
        this.configPrefs = configPrefs;
        this.dependenciesProvider = dependenciesProvider;
    }
}
