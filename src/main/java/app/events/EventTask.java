package app.events;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;

import app.ads.AppOpenAdManager;

/**
 * The parameters of an ad analytics event; kind picks them. 22: an interstitial placement
 * (target) failed to load with the error (payload). 26: the app-open ad (target's) could not be
 * shown.
 */
public final class EventTask implements app.analytics.EventParams {
    public final Object target;
    public final int kind;
    public final Object payload;

    public EventTask(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void addConfigFlags(Bundle bundle) {
        // Kind decides which parameters go in. Any kind other than 22 or 26 adds nothing.
        switch (kind) {
            case 22:
                bundle.putString(util.EventKeys.CONFIG_ID, String.valueOf(target));
                // For kind 22 the payload must be a LoadAdError, or the cast throws.
                bundle.putString(util.EventKeys.ERROR_MESSAGE, ((LoadAdError) payload).getMessage());
                return;
            case 26: {
                AppOpenAdManager manager = (AppOpenAdManager) target;
                // The age is added only while an ad is held.
                if (manager.appOpenAd != null) {
                    // Integer division truncates to whole seconds, so 90,500 ms gives 90.
                    bundle.putLong(util.EventKeys.AD_AGE_SECONDS, (System.currentTimeMillis() - manager.loadTime) / 1000);
                }
                return;
            }
            default:
        }
    }
}
