package app.adutil;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;

import app.ads.InterstitialAdCache;
import app.interstitial.AdPlacement;
import app.settings.AdUnitId;
import app.common.AppUtils;

/**
 * When an interstitial placement is due, and the banner that stands in for a failed native ad.
 */
public final class AdUtils {
    private AdUtils() {
    }

    /**
     * The placement's unit must be enabled. Placements with a counter are due every N-th time, N
     * from the remote config; the stored count plus one is the upcoming one, as the counters are
     * raised after the ad.
     */
    public static boolean shouldShowAd(AdPlacement adType, ServerSelectionPrefs preferences) {
        AdUnitId unit = InterstitialAdCache.getAdConfig(adType);
        if (unit == null || !unit.enable) {
            return false;
        }
        switch (adType) {
            case BEFORE_CONNECT:
                return AppUtils.matchesInterval(preferences.getInt("CBCN", 0) + 1, AppConfig.defaultProtocolId);
            case DISCONNECT:
                return AppUtils.matchesInterval(preferences.getInt("DBCN", 0) + 1, AppConfig.defaultPortCategory);
            case AFTER_CONNECT:
                return AppUtils.matchesInterval(preferences.getInt("DFVC", 0) + 1, AppConfig.serverGroupSize);
            case SPLASH:
                return AppUtils.matchesInterval(preferences.getInt("MASFS", 0) + 1, AppConfig.maxFailoverCount);
            default:
                return true;
        }
    }

    public static boolean isThresholdReached(int count, int threshold) {
        return count >= threshold;
    }

    /** A banner of the banner unit (backupInterstitialAd), loading; null without an activity. */
    public static AdView createBannerAd(Activity activity) {
        if (activity == null || AppConfig.backupInterstitialAd == null) {
            return null;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AppConfig.backupInterstitialAd.adUnitId);
        adView.loadAd(AdUnitId.createAdRequest());
        return adView;
    }
}
