package app.ads;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.activities.BaseActivity;
import app.analytics.AnalyticsLogger;
import app.callbacks.PreloadOnlyCallback;
import app.di.SingletonComponentImpl;
import app.settings.AdUnitId;
import app.entrypoints.AppOpenEntryPoint;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import events.StatEventType;
import app.util.CommonUtils;
import app.events.EventTask;
import app.ui.ControlledObserver;
import app.ui.DeferredTask;
import app.common.AppUtils;
import app.vpn.ConnectionStateObservable;
import lookup.EntryPoints;

import com.google.android.gms.internal.ads.zb_2;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.CrossCutting.ServerSelectionPrefs;
import com.ixnoza.megavpn.Services.CoreServices.VpnStatisticsService;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import o5.g0_2;

import com.google.android.ump.ConsentInformation;

/**
 * Shows or preloads app open ads as the process moves between foreground and background, and keeps
 * track of the current activities so an ad can be shown over them.
 */
public final class AppOpenAdManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    // Utility variables to avoid showing ads again if one is already showing or loading.
    public static boolean isShowingAd = false;
    /**
     * These are static, so they are shared by every instance; the load callback clears isLoadingAd
     * on both success and failure.
     */
    public static boolean isLoadingAd = false;
    public final Context context;
    public zb_2 appOpenAd = null;
    public Activity mainActivity, lastActivity;
    public long loadTime = 0;
    public AnalyticsLogger analytics;
    public ServerSelectionPrefs preferences;
    public ActionHandler adManager;
    public boolean isInBackground;
    public ConnectionStateObservable vpnManager;

    public AppOpenAdManager(Context context) {
        this.context = context;
        // Registers for process lifecycle events, so onStart and onStop run on foreground and background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initServices();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Show the ad (if available) when the app moves to foreground.
        initServices();

        // isInBackground is read under the same monitor in finishMainActivity.
        synchronized (this) {
            isInBackground = false;
        }
        vpnManager.refreshState();

        // The statistics timers run only while the app is in the background; onStop starts them and
        // returning to the foreground cancels them.
        if (vpnManager.isStatisticsServiceBound(false)) {
            VpnStatisticsService service = (VpnStatisticsService) vpnManager.statisticsService.get();
            CountDownTimer statsTimer = service.statsTimer;
            if (statsTimer != null) {
                statsTimer.cancel();
            }
            CountDownTimer trafficTimer = service.statsTimerAlt;
            if (trafficTimer != null) {
                trafficTimer.cancel();
            }
        }

        //count this return to the foreground for the ad interval
        CommonUtils.incrementCounter(preferences, "AOTBL");
        try {

            // The app open ad takes precedence; the app open interstitial is used only when the
            // app open ad is disabled.
            if (AppConfig.appOpenAdUnitValue != null && AppConfig.appOpenAdUnitValue.enable) {
                showAppOpenAd();
            } else if (AppConfig.interstitialAdsValue != null && AppConfig.interstitialAdsValue.appOpenInterstitialAd != null && AppConfig.interstitialAdsValue.appOpenInterstitialAd.enable) {
                //show open interstitial ad
                showAppOpenInterstitial();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // runs when the app moves to the background
        synchronized (this) {
            isInBackground = true;
        }
        if (vpnManager.isStatisticsServiceBound(false)) {
            ((VpnStatisticsService) vpnManager.statisticsService.get()).startStatisticsTimer();
        }
        StatEventType currentState = vpnManager.getState(1);

        //send ad request if the next return to the foreground is due to show an ad
        if (isAdCycleDue(1)) {
            try {
                if (AppConfig.appOpenAdUnitValue != null && AppConfig.appOpenAdUnitValue.enable) {
                    loadAppOpenAd(AppConfig.appOpenRetryValue);
                } else if (AppConfig.interstitialAdsValue != null && AppConfig.interstitialAdsValue.appOpenInterstitialAd != null && AppConfig.interstitialAdsValue.appOpenInterstitialAd.enable) {
                    //load open interstitial Ad
                    adManager.getAd(60000, AdPlacement.APP_OPEN_INTERSTITIAL, new PreloadOnlyCallback(), false);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        //engagement splash
        if (currentState == StatEventType.CONNECTED) {
            // The stored value plus one is the upcoming count; a splash ad is preloaded only when
            // that count matches the interval.
            int connectionCount = preferences.getInt("MASFS", 0) + 1;
            if (AppUtils.matchesInterval(connectionCount, AppConfig.appOpenTimesToShowSplashAdValue)) {
                adManager.preload(AdPlacement.SPLASH);
            }
        }
        if (vpnManager.getCurrentState() == StatEventType.DISCONNECTED) {
            Context serviceContext = vpnManager.context;
            serviceContext.stopService(new Intent(serviceContext.getApplicationContext(), VpnStatisticsService.class));
        }

        // Passing true finishes the activities only when the VPN is disconnected.
        finishMainActivity(true);
    }

    public synchronized void setLastActivity(Activity currentActivity) {

        // Only BaseActivity instances are recorded, so passing null or any other activity leaves
        // the current value unchanged.
        if (currentActivity instanceof BaseActivity) {
            lastActivity = currentActivity;
        }

    }

    public synchronized void setMainActivity(Activity currentActivity) {

        if (currentActivity instanceof BaseActivity) {
            mainActivity = currentActivity;
        }
    }

    public void initServices() {
        // Each dependency is fetched once and kept; later calls leave fields that are already set
        // unchanged.
        AppOpenEntryPoint ad = EntryPoints.get(context, AppOpenEntryPoint.class);

        analytics = analytics == null ? ((SingletonComponentImpl) ad).analyticsLogger() : analytics;
        preferences = preferences == null ? ((SingletonComponentImpl) ad).selectionPrefs() : preferences;
        adManager = adManager == null ? (ActionHandler) ((SingletonComponentImpl) ad).actionHandlerProvider.get() : adManager;
        vpnManager = vpnManager == null ? ((SingletonComponentImpl) ad).connectionStateProvider.get() : vpnManager;
    }

    public void finishMainActivity(boolean fromBackground) {
        //finish the main activity while the app is in the background;
        //when called from the background, only if the vpn is disconnected
        boolean inBackground;
        synchronized (this) {
            inBackground = isInBackground;
        }
        // A call from the background needs the VPN to be disconnected; any other call only needs
        // the app to be in the background.
        if (inBackground && (!fromBackground || vpnManager.getCurrentState() == StatEventType.DISCONNECTED)) {
            try {
                if (mainActivity != null)
                    mainActivity.finishAffinity();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

    }

    public void showAppOpenInterstitial() {
        //show the app open interstitial when due, otherwise preload it for the next time
        if (!AppConfig.interstitialAdsValue.appOpenInterstitialAd.enable)
            return;
        // With this setting, nothing happens when there is no ready ad and the VPN is not
        // connected.
        if (AppConfig.requestAppOpenAdOnlyIfAppConnectedValue) {
            if (!adManager.isAdReady(AdPlacement.APP_OPEN_INTERSTITIAL) && !vpnManager.isConnected()) {
                return;
            }
        }
        // When the visit is not due but the next one is, the ad is preloaded so it is ready for
        // that visit.
        if (isAdCycleDue(0)) //try show app open interstitial
        {
            adManager.showAd(AdPlacement.APP_OPEN_INTERSTITIAL, new ControlledObserver(3, this), AppConfig.interstitialTimeoutOnActivityStartValue);
        } else if (isAdCycleDue(1))  //load app open interstitial instead
        {
            adManager.getAd(60000, AdPlacement.APP_OPEN_INTERSTITIAL, new PreloadOnlyCallback(), false);
        }
    }


    /**
     * True when counter + offset is a multiple of showAppOpenAdEveryNTimeValue, so an ad appears every N
     * visits. For example, with N=3 and counter 5, offset 1 gives 6 % 3 == 0. A count of 0 or less
     * never makes a cycle due, and a missing counter reads as -1.
     */
    public boolean isAdCycleDue(int offset) {
        boolean cycleDue = false;
        if (AppConfig.showAppOpenAdEveryNTimeValue > 0) {
            int pingCount = preferences.getInt("AOTBL", -1);
            cycleDue = (pingCount + offset) % AppConfig.showAppOpenAdEveryNTimeValue == 0;
        }
        return cycleDue;
    }

    public void showAppOpenAd() {
        // shows a fresh app open ad when due, otherwise loads one
        if (!AppConfig.appOpenAdUnitValue.enable)
            return;
        // The ad is shown only when the cycle is due, no ad is already showing, and the loaded ad
        // is within its TTL.
        if (isAdCycleDue(0) && !isShowingAd && isAdFresh()) {
            zb_2 ad = appOpenAd;
            // The full-screen callback is attached before show so dismissal is handled.
            ad.b.t = new DeferredTask(4, this);
            Activity currentActivity = lastActivity;
            try {
                ad.a.t2(new j6.b_2(currentActivity), ad.b);
            } catch (RemoteException e) {
                g0_2.j("#007 Could not call remote method.", e);
            }

        } else {
            if (isAdCycleDue(0)) {
                analytics.logEvent("QVBQX09QRU5fQURfQ09VTERfTk9UX1NIT1c", new EventTask(this, 26, null));
            }
            if (isAdCycleDue(1)) {
                loadAppOpenAd(AppConfig.appOpenRetryValue);
            }
        }
    }

    // load an app open ad.
    public void loadAppOpenAd(int retryAttempt) {
        // No load is started while consent does not allow ad requests.
        if (!ConsentInformation.getInstance(context).canRequestAds())
            return;

        // Do not load ad if there is an unused ad or one is already loading.
        if (!AppConfig.appOpenAdUnitValue.enable)
            return;
        // A fresh ad already cached or a load already in flight blocks a duplicate request.
        if (isAdFresh() || isLoadingAd)
            return;
        if (AppConfig.requestAppOpenAdOnlyIfAppConnectedValue) {
            if (!vpnManager.isConnected())
                return;
        }
        // Set before the async load; AppOpenLoadCallback resets it.
        isLoadingAd = true;
        zb_2.a(context,
                AppConfig.appOpenAdUnitValue.adUnitId,
                AdUnitId.createAdRequest(), new AppOpenLoadCallback(this, retryAttempt)
        );
    }

    @Override
    public synchronized void onActivityStarted(Activity currentActivity) {
        setLastActivity(currentActivity);
        setMainActivity(currentActivity);
        // The return value is discarded.
        currentActivity.getLocalClassName();
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // A destroyed activity is no longer one to show an ad over, nor one to finish.
        if (lastActivity == activity)
            lastActivity = null;
        if (mainActivity == activity)
            mainActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public boolean isAdFresh() {

        if (appOpenAd != null) {
            // the loaded ad is only usable for the configured time to live
            long ttl = AppConfig.appOpenAdUnitValue.ttlInMinutes;
            long dateDifference = (new Date()).getTime() - loadTime;

            // With a TTL of 4 minutes, an ad loaded 240000 ms or more ago counts as stale. A TTL
            // of 0 means no ad is ever fresh.
            return dateDifference < TimeUnit.MINUTES.toMillis(ttl);
        }
        return false;
    }
}
