package app.settings;

import com.google.android.gms.ads.AdRequest;
import annotations.ConfigKey;

/**
 * Defaults: enabled, preload allowed, 45-minute TTL, no unit id.
 */
public class AdUnitId {
    @ConfigKey("enable")
    public boolean enable = true;

    @ConfigKey("preloadAllowed")
    public boolean preloadAllowed = true;

    @ConfigKey("adUnitId")
    public String adUnitId;

    @ConfigKey("ttlInMinutes")
    public int ttlInMinutes = 45;

    @ConfigKey("locs")
    public String adLocationEncoded;

    public static AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return new AdRequest(builder);
    }

    public AdUnitId() {

    }
    public AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The int is not used. Sets a 180-minute TTL and a fixed unit id.
     */
    public AdUnitId(int dummy) {
        ttlInMinutes = 180;
        adUnitId = "ca-app-pub-0000000000000000/0000000000";
        preloadAllowed = true;
    }

    /**
     * Like the one-argument form, but the unit starts disabled. The int is not used.
     */
    public AdUnitId(String adUnitId, int dummy) {
        this.adUnitId = adUnitId;
        enable = false;
    }
}
