/*
 * Keeps native ad state per NativeAdType in parallel maps. The constructor reads the unit configs
 * from AppConfig.nativeAdUnitsValue and gives every type its own NativeAdRequester; loadNativeAd
 * records the caller's listeners for a type and asks that type's requester to load, and
 * getNativeAd returns the AdListener recorded for it.
 */
package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;

import app.analytics.AnalyticsLogger;
import app.callbacks.NativeAdLoader;
import app.di.SingletonComponentImpl;
import app.entrypoints.NativeAdEntryPoint;
import app.nativeads.NativeAdRequester;
import lookup.EntryPoints;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import java.util.HashMap;

public final class NativeAdManager {

    public final Context context;
    public final HashMap<NativeAdType, Object> adUnitIds;
    public final HashMap<NativeAdType, NativeAdLoader> loaders;
    public final HashMap<NativeAdType, Object> nativeAds;
    public final HashMap<NativeAdType, Boolean> loadingFlags;

    public final HashMap<NativeAdType, NativeAd.OnNativeAdLoadedListener> callbacks;
    /**
     * Holds the AdListener passed to loadNativeAd for each type.
     */
    public final HashMap<NativeAdType, AdListener> loadedAds;
    public AnalyticsLogger analytics;

    public NativeAdManager(Context context) {
        this.adUnitIds = new HashMap<>();
        this.loaders = new HashMap<>();
        this.nativeAds = new HashMap<>();
        this.loadingFlags = new HashMap<>();
        this.callbacks = new HashMap<>();
        this.loadedAds = new HashMap<>();
        this.context = context;
        NativeAdEntryPoint ad = EntryPoints.get(context, NativeAdEntryPoint.class);
        analytics = ((SingletonComponentImpl) ad).analyticsLogger();

        adUnitIds.put(NativeAdType.MAIN_NATIVE, AppConfig.nativeAdUnitsValue.mainNativeAd);
        adUnitIds.put(NativeAdType.DETAIL_NATIVE, AppConfig.nativeAdUnitsValue.detailNativeAd);

        for (NativeAdType type : NativeAdType.values()) {
            // Each type gets a separate requester, all sharing this manager and the analytics
            // logger.
            loaders.put(type, new NativeAdRequester(context, this, analytics));
            nativeAds.put(type, null);
            // Loading flags start as null rather than false.
            loadingFlags.put(type, null);
            callbacks.put(type, null);
            loadedAds.put(type, null);
        }

    }

    public synchronized void loadNativeAd(NativeAdType adType, NativeAd.OnNativeAdLoadedListener imageLoader, AdListener nativeAdDisplay) {
        try {

            // A null listener leaves the earlier listeners for this type in place and only starts
            // another load.
            if (imageLoader != null) {
                callbacks.put(adType, imageLoader);
                loadedAds.put(adType, nativeAdDisplay);
            }

            // Any exception from the load is recorded to Crashlytics and not passed on.
            loaders.get(adType).load(adType);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public AdListener getNativeAd(NativeAdType adType) {
        return loadedAds.get(adType);
    }
}
