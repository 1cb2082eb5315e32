package app.loading;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialAdCache;
import app.ads.InterstitialLoadCallback;
import app.interstitial.AdPlacement;
import app.monitor.DispatchTask;
import app.settings.AdUnitId;
import scheduling.Scheduler;

/**
 * Requests the interstitial of one placement, and arms the load timeout that answers a waiting
 * request when no ad has come by then.
 */
public final class AdLoadTask implements Runnable {
    public final InterstitialAdCache cache;
    public final AdPlacement adType;
    public final int timeoutMS;

    public AdLoadTask(InterstitialAdCache cache, AdPlacement adType, int timeoutMS) {
        this.cache = cache;
        this.adType = adType;
        this.timeoutMS = timeoutMS;
    }

    @Override
    public void run() {
        // The result goes to an InterstitialLoadCallback bound to this cache and placement.
        InterstitialAd.load(cache.context, InterstitialAdCache.getAdConfig(adType).adUnitId,
                AdUnitId.createAdRequest(), new InterstitialLoadCallback(cache, adType));
        // The timeout is armed right after the request, whatever the load does. DispatchTask 21
        // then answers a request still waiting after timeoutMS.
        Scheduler.postDelayed(timeoutMS, new DispatchTask(cache, 21, adType));
    }
}
