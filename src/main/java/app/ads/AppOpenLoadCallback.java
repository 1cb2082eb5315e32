package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsLogger;
import util.EventKeys;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.internal.ads.zb_2;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

/**
 * Load callback for one app open ad request; it carries the retry count so a failed load can
 * schedule the next attempt.
 */
public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager appOpenManager;
    public final int retryAttempt;

    public AppOpenLoadCallback(AppOpenAdManager appOpenManager, int retryAttempt) {
        this.appOpenManager = appOpenManager;
        this.retryAttempt = retryAttempt;
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        zb_2 ad = (zb_2) appOpenAd;
        appOpenManager.analytics.logEvent("QVBQX09QRU5fQURfTE9BRA");
        // Called when an app open ad has loaded.
        AppOpenAdManager.isLoadingAd = false;
        // The ad and its load time are stored together, because isAdFresh measures the ad's age
        // from loadTime.
        appOpenManager.appOpenAd = ad;
        appOpenManager.loadTime = (new Date()).getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        int retryAttempt = this.retryAttempt;
        // The flag is cleared first so that the delayed retry is not rejected by the isLoadingAd
        // check in loadAppOpenAd.
        AppOpenAdManager.isLoadingAd = false;
        AnalyticsLogger analytics = appOpenManager.analytics;
        Bundle bundle = new Bundle();
        try {
            bundle.putString(EventKeys.ERROR_MESSAGE, loadAdError.getMessage());
            bundle.putInt(EventKeys.RETRY_ATTEMPT, retryAttempt);
            analytics.logEvent(bundle, "QVBQX09QRU5fQURfRkFJTEVE");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Retries only happen while the count is above zero, and each retry passes count - 1, so
        // a start of N gives at most N retries.
        if (retryAttempt > 0) {
            Handler Handler = new Handler(Looper.getMainLooper());
            // The retry runs on the main looper after AppConfig.appOpenDelayBetweenRetriesValue.
            Handler.postDelayed(() -> appOpenManager.loadAppOpenAd(retryAttempt - 1)
                    ,
                    AppConfig.appOpenDelayBetweenRetriesValue);
        }
    }
}
