package app.interstitial;

import app.callbacks.AdDisplayCallback;

/**
 * Loads, keeps and hands out the interstitial ad of each placement.
 */
public interface ActionHandler {
    void preload(AdPlacement adType);

    boolean isLoading(AdPlacement adType);

    void showAd(AdPlacement adType, AdDisplayCallback adDisplayCallback, int timeoutMS);

    void getAd(int timeOutMS, AdPlacement adType, AdDisplayCallback callback, boolean forgetAdIfCallbackExists);

    boolean isEnabled(AdPlacement adType);

    /**
     * TargetedAdHelper asks this and skips the targeted path when an ad is already held.
     */
    boolean isAdReady(AdPlacement adType);
}
