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
    /**
     * Static helpers only; never instantiated.
     */
    private AdUtils() {
    }

    /**
     * The placement's unit must be enabled (as AppOpenAdManager checks its units). Then it is due
     * every N-th time (N from the remote config), counting the time the ad goes with: the splash,
     * connect, disconnect and select-server counters are raised after their ad, so that time is the
     * stored count + 1 (as AppOpenAdManager counts "MASFS"); "DFVC" is raised before DetailFragment
     * asks.
     */
    public static boolean shouldShowAd(AdPlacement adType, ServerSelectionPrefs preferences) {
        // A placement without a unit config, or with a disabled one, is never due, whatever its
        // counter says.
        AdUnitId unit = InterstitialAdCache.getAdConfig(adType);
        if (unit == null || !unit.enable) {
            return false;
        }
        switch (adType) {
            case SPLASH:
                // Example: interval 3 and a stored count of 2 give 3, so the splash ad is due on
                // the third open, then the sixth.
                return AppUtils.matchesInterval(preferences.getInt("MASFS", 0) + 1, AppConfig.appOpenTimesToShowSplashAdValue);
            case BEFORE_CONNECT:
                return AppUtils.matchesInterval(preferences.getInt("CBCN", 0) + 1, AppConfig.connectClicksToShowAdsValue);
            case DISCONNECT:
                return AppUtils.matchesInterval(preferences.getInt("DBCN", 0) + 1, AppConfig.disconnectClicksToShowAdsValue);
            case SELECT_SERVER:
                return AppUtils.matchesInterval(preferences.getInt("SSIBCN", 0) + 1, AppConfig.numOfSelectServerToShowAdValue);
            case AFTER_CONNECT:
                // Example: with interval 3 the ad is due at stored counts 3, 6, 9 and so on.
                return AppUtils.matchesInterval(preferences.getInt("DFVC", 0), AppConfig.numOfDetailStartToShowAdValue);
            default:
                // The app-open interstitial's turn is AppOpenAdManager's ("AOTBL") and MainFragment's ("AOTFAS").
                return true;
        }
    }

    /**
     * Inclusive: a count equal to the threshold already counts as reached.
     */
    public static boolean isThresholdReached(int count, int threshold) {
        return count >= threshold;
    }

    /** A banner of the banner unit (bannerAdUnitValue), loading; null without an activity. */
    public static AdView createBannerAd(Activity activity) {
        // Also null when the remote config holds no banner unit; then no view is created and
        // nothing loads.
        if (activity == null || AppConfig.bannerAdUnitValue == null) {
            return null;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AppConfig.bannerAdUnitValue.adUnitId);
        adView.loadAd(AdUnitId.createAdRequest());
        return adView;
    }
}
