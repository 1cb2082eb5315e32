package app.targeting;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

import app.di.SingletonComponentImpl;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import app.settings.TargetedAdConfig;
import app.vpn.ConnectionStateObservable;
import entrypoint.ApplicationEntryPoint;
import lookup.EntryPoints;
import model.GeoData;
import targeting.AdLoadStrategy;
import targeting.TargetingGroup;
import targeting.TargetingRule;

/**
 * Whether an interstitial must be a targeted one, loaded through an ad server rather than at once:
 * the targeted-ad setting is on and asks to load ads using the ad server, one of its enabled rules
 * matches the user (country or ISP as the IP task found them, or the mobile carrier), the user's
 * own VPN is not connected (the ad would load through it) and no ad is ready for the placement.
 */
public final class TargetedAdHelper {
    private TargetedAdHelper() {
    }

    public static boolean shouldUseTargetedAd(Context context, ActionHandler actionHandler,
                                              ConnectionStateObservable vpnState, AdPlacement placement) {
        TargetedAdConfig config = AppConfig.TargetedAdValue;
        // With no setting, or with the policy off, every ad loads at once.
        if (config == null || !config.isPolicyEnabled()) {
            return false;
        }
        TargetingGroup group = config.getPolicies().group;
        // These checks come before any user lookup: the strategy must name the ad server, the
        // user's own VPN (version 1) must be down, and no ad may be ready.
        if (!group.strategies.contains(AdLoadStrategy.LoadAdsUsingAdServer)
                || vpnState.isConnected(1) || actionHandler.isAdReady(placement)) {
            return false;
        }
        // geoData is null until the IP task has run. Country and ISP rules cannot match before
        // then.
        GeoData geoData = ((SingletonComponentImpl) EntryPoints.get(context, ApplicationEntryPoint.class))
                .serviceSettingsProvider.get().geoData;
        // This can be null on a device without telephony. Carrier rules are then skipped.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        for (TargetingRule rule : group.rules) {
            String value;
            switch (rule.type) {
                case COUNTRY:
                    value = geoData == null ? null : geoData.countryCode;
                    break;
                case ISP:
                    value = geoData == null ? null : geoData.isp;
                    break;
                // CARRIER and any other type read the network operator name.
                default:
                    value = telephony == null ? null : telephony.getNetworkOperatorName();
                    break;
            }
            // A disabled rule or a missing value is skipped, and the first matching rule decides.
            if (rule.enable && value != null && matches(rule, value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(TargetingRule rule, String value) {
        for (String candidate : rule.values) {
            // Only the user's value is trimmed and case is ignored, so " us" matches "US".
            if (candidate.equalsIgnoreCase(value.trim())) {
                return true;
            }
        }
        return false;
    }
}
