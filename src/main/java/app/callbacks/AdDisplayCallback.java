package app.callbacks;

import com.google.android.gms.ads.LoadAdError;

/**
 * The answer to one interstitial request: the ad, a load failure, a disabled placement, or no ad
 * within the request's timeout.
 */
public abstract class AdDisplayCallback {
    /**
     * Every method is empty, so a subclass overrides only the outcomes it handles.
     */
    public void onLoadFailed(LoadAdError error) {
    }

    public void onLoaded(Object ad) {
    }

    public void onAdDisabled() {
    }

    public void onTimeout() {
    }
}
