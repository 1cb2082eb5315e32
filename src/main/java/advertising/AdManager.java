package advertising;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import app.callbacks.AdDisplayCallback;
import app.di.SingletonComponentImpl;
import app.interstitial.ActionHandler;
import app.interstitial.AdPlacement;
import app.main.MainActionHandler;
import db.ConfigLoader;
import db.LoadCallback;
import entrypoint.ApplicationEntryPoint;
import lookup.EntryPoints;

/**
 * The splash ad task: as a splash loading task it loads the splash interstitial through the
 * interstitial handler and keeps it; show hands the kept ad to the splash screen's callback, or
 * waits up to the timeout for one. The loaded ad is taken out of the cache, so only the splash
 * screen shows it.
 */
public final class AdManager implements ConfigLoader {
    public final Context context;
    /**
     * Guarded by this object's lock: load writes it from the ad callback, and show reads and may
     * clear it.
     */
    public Object splashAd;

    public AdManager(Context context) {
        this.context = context;
    }

    public ActionHandler actionHandler() {
        return ((SingletonComponentImpl) EntryPoints.get(context, ApplicationEntryPoint.class)).actionHandlerProvider.get();
    }

    @Override
    public void load(LoadCallback callback) {
        // Only a loaded ad completes the splash task, with null as its result; a failure, a
        // disabled placement and a timeout all fail it.
        actionHandler().getAd(AppConfig.splashTasksHandlerTimeoutInMillisValue, AdPlacement.SPLASH, new AdDisplayCallback() {
            @Override
            public void onLoaded(Object ad) {
                synchronized (AdManager.this) {
                    splashAd = ad;
                }
                // Called outside the lock, so the task's callback never runs while the lock is
                // held.
                callback.onLoaded(null);
            }

            @Override
            public void onLoadFailed(LoadAdError error) {
                callback.onFailed();
            }

            @Override
            public void onAdDisabled() {
                callback.onFailed();
            }

            @Override
            public void onTimeout() {
                callback.onFailed();
            }
        }, true);
    }

    /**
     * The callback gets the ad through b(ad), or e() when no ad comes.
     */
    public void show(MainActionHandler callback, int timeoutMs, boolean forgetAd) {
        // Read and clear happen in one locked step, so two shows with forgetAd never both get the
        // same ad.
        Object ad;
        synchronized (this) {
            ad = splashAd;
            if (forgetAd) {
                splashAd = null;
            }
        }
        if (ad != null) {
            callback.b(ad);
            return;
        }
        // With no kept ad, a fresh request waits up to timeoutMs; forgetAd goes in the place where
        // load passes true.
        actionHandler().getAd(timeoutMs, AdPlacement.SPLASH, new AdDisplayCallback() {
            @Override
            public void onLoaded(Object loaded) {
                callback.b(loaded);
            }

            @Override
            public void onLoadFailed(LoadAdError error) {
                callback.e();
            }

            @Override
            public void onAdDisabled() {
                callback.e();
            }

            @Override
            public void onTimeout() {
                callback.e();
            }
        }, forgetAd);
    }
}
