/*
 * Receives the result of one interstitial load for one placement and settles InterstitialAdCache's
 * state: it hands the ad or the error to the waiting caller, or caches the ad, and clears the
 * placement's loading mark.
 */
package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.os.Bundle;

import app.analytics.AnalyticsLogger;
import app.events.EventTask;
import app.interstitial.AdPlacement;
import util.EventKeys;

import com.google.android.gms.ads.AdLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final InterstitialAdCache repository;
    public final AdPlacement adType;

    public InterstitialLoadCallback(InterstitialAdCache repository, AdPlacement adType) {
        this.repository = repository;
        this.adType = adType;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A ready ad from any placement can answer the caller instead of the failure; that path
        // clears the loading mark itself.
        if (repository.returnAlternativeAd(adType)) //another loaded ad was delivered instead
        {
            return;
        }

        synchronized (repository.loadLock) {
            // The waiting caller, if any, gets the error and is cleared so a later load does not
            // answer it again.
            if (repository.getCallback(adType) != null) {
                repository.getCallback(adType).onLoadFailed(adError);
                repository.callbacks.put(adType, null);
                repository.autoShowFlags.put(adType, null);
            }
            repository.loadingFlags.put(adType, false);
        }

        repository.analytics.logEvent("QVBQX0FEX0ZBSUxFRF9UT19MT0FE", new EventTask(
                adType, 22, adError));
    }

    @Override
    public void onAdLoaded(Object ad) {
        final InterstitialAd interstitialAd = (InterstitialAd) ad;

        synchronized (repository.loadLock) {

            if (repository.getCallback(adType) != null) {
                // When the caller asked not to forget the ad it is both cached and delivered; a
                // true or missing flag only delivers it, and deliverAd clears the caller.
                if ((repository.autoShowFlags.get(adType) != null) &&
                        !repository.autoShowFlags.get(adType)) {
                    // keep the ad cached when the request should not forget it
                    repository.storeAd(adType, interstitialAd);
                }
                repository.deliverAd(adType, interstitialAd);
            } else {
                // No caller waits, as with a preload, so the ad is cached with its load time.
                repository.storeAd(adType, interstitialAd);
            }

            repository.loadingFlags.put(adType, false);
        }

        AnalyticsLogger analytics = repository.analytics;
        Bundle bundle = new Bundle();
        try {
            bundle.putString(EventKeys.CONFIG_ID, adType.toString());
            analytics.logEvent(bundle, "QVBQX0FEX0xPQURFRA");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

}
