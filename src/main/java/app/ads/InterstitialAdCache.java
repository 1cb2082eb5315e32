/*
 * Caches one interstitial ad per AdPlacement and routes requests to it. getAd is the entry point:
 * it checks the placement's enable flag and consent, then either hands a ready ad to the caller,
 * attaches the caller to a load already in flight, or records the caller and starts a new load
 * through AdLoadTask. InterstitialLoadCallback later stores or delivers the result. Ads expire
 * after their placement's ttlInMinutes. loadLock is held around the callback and loading maps, and
 * displayLock around reading and handing out cached ads.
 */
package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsLogger;
import app.callbacks.AdDisplayCallback;
import app.di.SingletonComponentImpl;
import app.settings.AdUnitId;
import app.entrypoints.InterstitialEntryPoint;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import app.loading.AdLoadTask;
import util.EventKeys;
import app.monitor.DispatchTask;
import lookup.EntryPoints;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import q6.b0_2;

public final class InterstitialAdCache implements ActionHandler {

    /**
     * Held around changes to callbacks, autoShowFlags and loadingFlags; InterstitialLoadCallback
     * takes it too.
     */
    public final Object loadLock = new Object();
    public AnalyticsLogger analytics;
    public final Object displayLock = new Object(); //guards reading and handing out loaded ads
    /**
     * Cached ad per placement, null when none; the constructor seeds six placements with null.
     */
    public final HashMap<AdPlacement, InterstitialAd> loadedAds;
    /**
     * Whether a load is in flight for a placement; true stops getAd from starting a second load.
     */
    public final HashMap<AdPlacement, Boolean> loadingFlags;
    /**
     * Wall-clock millis when each cached ad was stored, used by isAdExpired; empty until the first
     * store, so get returns null.
     */
    public final HashMap<AdPlacement, Long> loadTimes;
    public final Context context;
    /**
     * Caller waiting for each placement's pending load; set by getAd and cleared to null once it
     * is answered.
     */
    public final HashMap<AdPlacement, AdDisplayCallback> callbacks;
    /**
     * The forgetAdIfCallbackExists value given with the waiting callback; read when the load
     * finishes and by returnAlternativeAd.
     */
    public final HashMap<AdPlacement, Boolean> autoShowFlags;

    public InterstitialAdCache(Context context) {
        loadedAds = new HashMap<>();
        loadingFlags = new HashMap<>();
        loadTimes = new HashMap<>();
        callbacks = new HashMap<>();
        autoShowFlags = new HashMap<>();
        this.context = context;

        // Only loadedAds and loadingFlags are seeded; the other maps start empty and read as null.
        loadedAds.put(AdPlacement.SPLASH, null);
        loadedAds.put(AdPlacement.BEFORE_CONNECT, null);
        loadedAds.put(AdPlacement.AFTER_CONNECT, null);
        loadedAds.put(AdPlacement.DISCONNECT, null);
        loadedAds.put(AdPlacement.SELECT_SERVER, null);
        loadedAds.put(AdPlacement.APP_OPEN_INTERSTITIAL, null);

        loadingFlags.put(AdPlacement.SPLASH, false);
        loadingFlags.put(AdPlacement.BEFORE_CONNECT, false);
        loadingFlags.put(AdPlacement.AFTER_CONNECT, false);
        loadingFlags.put(AdPlacement.DISCONNECT, false);
        loadingFlags.put(AdPlacement.SELECT_SERVER, false);
        loadingFlags.put(AdPlacement.APP_OPEN_INTERSTITIAL, false);

        SingletonComponentImpl ad = (SingletonComponentImpl) EntryPoints.get(context, InterstitialEntryPoint.class);

        analytics = ad.analyticsLogger();
        ad.selectionPrefs();
    }

    /**
     * Maps a placement to its config in AppConfig.interstitialAdsValue, giving null for any
     * placement not listed.
     */
    public static AdUnitId getAdConfig(AdPlacement adType) {
        AdUnitId adConfig;
        switch (adType) {
            case SPLASH:
                adConfig = AppConfig.interstitialAdsValue.splashInterstitialAd;
                break;
            case BEFORE_CONNECT:
                adConfig = AppConfig.interstitialAdsValue.beforeConnectInterstitialAd;
                break;
            case AFTER_CONNECT:
                adConfig = AppConfig.interstitialAdsValue.afterConnectInterstitialAd;
                break;
            case DISCONNECT:
                adConfig = AppConfig.interstitialAdsValue.disconnectInterstitialAd;
                break;
            case SELECT_SERVER:
                adConfig = AppConfig.interstitialAdsValue.selectServerInterstitialAd;
                break;
            case APP_OPEN_INTERSTITIAL:
                adConfig = AppConfig.interstitialAdsValue.appOpenInterstitialAd;
                break;
            default:
                adConfig = null;
        }
        return adConfig;
    }

    @Override
    public void preload(AdPlacement adType) {
        // A null callback makes getAd only load and cache the ad, and only when the placement's
        // preloadAllowed is set.
        getAd(60000, adType, null, true);
    }

    @Override
    public boolean isLoading(AdPlacement adType) {
        boolean flag;
        synchronized (loadLock) {
            flag = loadingFlags.get(adType) != null && loadingFlags.get(adType);
        }
        return flag;
    }

    @Override
    public void showAd(AdPlacement adType, AdDisplayCallback adDisplayCallback, int timeoutMS) {
        // forgetAdIfCallbackExists is true, so a cached ad is removed as it is handed to the
        // callback.
        getAd(timeoutMS, adType, adDisplayCallback, true);
    }

    @Override
    public void getAd(int timeOutMS, AdPlacement adType, AdDisplayCallback callback,
                      boolean forgetAdIfCallbackExists) {
        boolean enabled = true;
        String template = "[Start] getAd: AdUnit: %s | adLoadCallback: %s | timeoutInMillis: %s, forgetAdIfCallbackExists: %s";
        Boolean callbackExists = callback != null;
        String structured = String.format(template, adType,
                callbackExists ? "✅" : "❌",
                timeOutMS,
                forgetAdIfCallbackExists ? "✅" : "❌");

        if (!getAdConfig(adType).enable) {
            enabled = false;
        }
        ConsentInformation networkMonitor = ConsentInformation.getInstance(context);
        // A disabled placement or a failed consent check answers the caller at once with
        // onAdDisabled.
        if (!enabled || !networkMonitor.canRequestAds()) {
            if (callback != null) {
                callback.onAdDisabled();
            }
            return;
        }

        // Without a callback there is nobody to hand the ad to, so a placement that forbids
        // preloading does nothing.
        if (!getAdConfig(adType).preloadAllowed && callback == null) {
            return;
        }

        // A ready ad is handed over at once with no load; deliverLoadedAd ignores a null callback,
        // so a preload of an already-cached ad does nothing.
        if (isAdReady(adType))
            deliverLoadedAd(adType, callback, forgetAdIfCallbackExists);
        else {
            synchronized (loadLock) {
                // isLoading locks loadLock again, which Java monitors allow. A caller joining a
                // load in flight replaces any earlier waiting callback for that placement and gets
                // a DispatchTask posted for its timeout; a null callback just returns.
                if (isLoading(adType)) {
                    if (callback != null) {
                        callbacks.put(adType, callback);
                        autoShowFlags.put(adType, forgetAdIfCallbackExists);
                        // runs once the timeout has passed
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new DispatchTask(this, 21, adType), timeOutMS);
                    }
                    return;
                }

                // Callback, flag and loading mark are set under the lock before the load starts,
                // so a result cannot arrive before its caller is recorded and a concurrent getAd
                // sees the load as in flight.
                callbacks.put(adType, callback);
                autoShowFlags.put(adType, forgetAdIfCallbackExists);
                loadingFlags.put(adType, true);

            }


            b0_2.z(new AdLoadTask(this, adType, timeOutMS));
        }
    }

    @Override
    public boolean isEnabled(AdPlacement adType) {
        return getAdConfig(adType).enable;
    }

    @Override
    public boolean isAdReady(AdPlacement adType) {
        boolean flag;
        synchronized (displayLock) {
            // Ready means an ad is cached and not past its ttl; with a 30 minute ttl, an ad stored
            // 45 minutes ago is 2,700,000 ms old, at least 1,800,000 ms, so it is not ready.
            flag = null != getLoadedAd(adType, false);

            flag = flag && !isAdExpired(adType);
        }
        return flag;
    }

    public void deliverAd(AdPlacement adType, InterstitialAd ad) {
        // A waiting caller gets the ad directly and is then cleared; with no caller the ad is
        // cached with a fresh load time.
        if (getCallback(adType) != null) {
            getCallback(adType).onLoaded(ad);
            callbacks.put(adType, null);
            autoShowFlags.put(adType, null);
        } else {
            storeAd(adType, ad);
        }
    }

    public InterstitialAd getLoadedAd(AdPlacement adType, boolean clearAd) {
        InterstitialAd ad = loadedAds.get(adType);
        // Clearing also drops the load time, so the placement then reads as expired and not ready.
        if (clearAd) {
            loadedAds.put(adType, null);
            loadTimes.put(adType, null);
        }
        return ad;
    }

    public void storeAd(AdPlacement adType, InterstitialAd ad) {
        loadTimes.put(adType, (new Date()).getTime());
        loadedAds.put(adType, ad);
    }

    public AdDisplayCallback getCallback(AdPlacement adType) {
        AdDisplayCallback callback = null;
        synchronized (loadLock) {
            callback = callbacks.get(adType);
        }
        return callback;
    }

    public boolean isAdExpired(AdPlacement adType) {
        final long ttl = getAdConfig(adType).ttlInMinutes;

        // No load time counts as expired. An expired ad is logged with its age in seconds each
        // time it is checked, but stays in loadedAds.
        Long loadTime = loadTimes.get(adType);
        boolean bTimedOut = true;
        if (loadTime != null) {
            long dateDifference = (new Date()).getTime() - loadTime;
            bTimedOut = dateDifference >= TimeUnit.MINUTES.toMillis(ttl);
            if (bTimedOut) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString(EventKeys.CONFIG_ID, adType.toString());
                    bundle.putLong(EventKeys.AD_AGE_SECONDS, TimeUnit.MILLISECONDS.toSeconds(dateDifference));
                    analytics.logEvent(bundle, "QVBQX0FEX0VYUElSRUQ");
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        return bTimedOut;
    }


    public boolean returnAlternativeAd(AdPlacement adType) {
        if (!AppConfig.useAlternativeAdsValue)
            return false; //don't show random ads

        if (getCallback(adType) == null)
            return false; //the original request has been answered already

        if (autoShowFlags.get(adType) == null || !autoShowFlags.get(adType))
            return false; //we are just loading the ad, not showing it

        // Walks every placement, including the requested one, and takes the first ready ad in
        // HashMap order, which is not fixed.
        for (Map.Entry<AdPlacement, InterstitialAd> loadedAd : loadedAds.entrySet()) {
            if (isAdReady(loadedAd.getKey())) {


                String.format(
                        "returnAlternativeAd[%S]: AD FOUND [%s]", adType, loadedAd.getKey());
                synchronized (loadLock) {
                    // The borrowed ad is removed from its own placement so it cannot be shown
                    // twice; it is taken under displayLock, as deliverLoadedAd takes it.
                    InterstitialAd borrowedAd;
                    synchronized (displayLock) {
                        borrowedAd = getLoadedAd(loadedAd.getKey(), true);
                    }
                    deliverAd(adType, borrowedAd);
                    // The requested placement's own load is marked finished, since its caller was
                    // answered with the borrowed ad.
                    loadingFlags.put(adType,
                            false);
                }

                //request a replacement for the ad that was handed over
                if (AppConfig.renewAlternativeAdValue && loadedAd.getKey() != adType) {
                    String.format("returnAlternativeAd: Request for New Ad of %s", loadedAd.getKey());
                    // Only a different placement is refilled; when the ad came from the requested
                    // placement nothing is reloaded.
                    preload(loadedAd.getKey());
                }
                return true;
            }
        }
        String.format("returnAlternativeAd[%s]: AD NOT FOUND", adType);
        return false;
    }


    public void deliverLoadedAd(AdPlacement adType, AdDisplayCallback callback, boolean forgetAdAfterDelivered) {
        // With no callback the cached ad is left as it is.
        if (callback == null)
            return;

        final InterstitialAd interstitialAd;
        synchronized (displayLock) {
            //the ad is only forgotten when asked, so it is not shown twice
            interstitialAd = getLoadedAd(adType, forgetAdAfterDelivered);
            // The callback runs while displayLock is held. With forgetAdAfterDelivered false the
            // same ad stays cached and can be handed out again.
            callback.onLoaded(interstitialAd);
        }
    }

}
