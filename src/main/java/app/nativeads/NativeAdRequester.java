package app.nativeads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import app.ads.NativeAdManager;
import app.ads.NativeAdType;
import app.analytics.AnalyticsLogger;
import app.callbacks.NativeAdLoader;
import app.settings.AdUnitId;
import scheduling.Scheduler;

/**
 * Loads the native ad of one slot for NativeAdManager. The ad goes to the slot's registered
 * listener; a failed load is retried nativeAdRetry times, nativeAdDelayBetweenRetries apart, and
 * then reported to the slot's AdListener.
 */
public final class NativeAdRequester implements NativeAdLoader {
    public final Context context;
    public final NativeAdManager manager;
    public final AnalyticsLogger analytics;
    /**
     * One count serves all slots of this requester. It is reset on a load or once retries are used
     * up.
     */
    public int retryAttempt;

    public NativeAdRequester(Context context, NativeAdManager manager, AnalyticsLogger analytics) {
        this.context = context;
        this.manager = manager;
        this.analytics = analytics;
    }

    @Override
    public void load(NativeAdType adType) {
        AdUnitId unit = (AdUnitId) manager.adUnitIds.get(adType);
        // With no unit, a disabled unit or no consent, nothing is requested and the loading flag
        // stays as it was.
        if (unit == null || !unit.enable || !ConsentInformation.getInstance(context).canRequestAds()) {
            return;
        }
        // The flag is tested and set under the manager's lock, so two calls for one slot start
        // only one request.
        synchronized (manager) {
            if (Boolean.TRUE.equals(manager.loadingFlags.get(adType))) {
                return;
            }
            manager.loadingFlags.put(adType, true);
        }
        new AdLoader.Builder(context, unit.adUnitId)
                .forNativeAd(nativeAd -> onLoaded(adType, nativeAd))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        onFailed(adType, error);
                    }
                })
                .build()
                .loadAd(AdUnitId.createAdRequest());
    }

    /**
     * The listener is read under the lock but called outside it, so it can call back into the
     * manager.
     */
    public void onLoaded(NativeAdType adType, NativeAd nativeAd) {
        NativeAd.OnNativeAdLoadedListener listener;
        synchronized (manager) {
            retryAttempt = 0;
            // Clearing the flag lets the next load for this slot through.
            manager.loadingFlags.put(adType, false);
            manager.nativeAds.put(adType, nativeAd);
            listener = manager.callbacks.get(adType);
        }
        if (listener != null) {
            listener.onNativeAdLoaded(nativeAd);
        }
    }

    public void onFailed(NativeAdType adType, LoadAdError error) {
        AdListener adListener;
        synchronized (manager) {
            // The flag is cleared before a retry, because load returns at once while it is set.
            manager.loadingFlags.put(adType, false);
            // With nativeAdRetry 2, the first two failures schedule a reload and the third is
            // reported: three requests in all.
            if (retryAttempt < AppConfig.nativeAdRetryValue) {
                retryAttempt++;
                Scheduler.postDelayed(AppConfig.nativeAdDelayBetweenRetriesValue, () -> load(adType));
                return;
            }
            retryAttempt = 0;
            adListener = manager.getNativeAd(adType);
        }
        // The listener is called outside the lock, as in onLoaded.
        if (adListener != null) {
            adListener.onAdFailedToLoad(error);
        }
    }
}
