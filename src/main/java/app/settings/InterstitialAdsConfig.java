package app.settings;

import annotations.ConfigKey;

/**
 * One ad unit per interstitial placement. A placement the config leaves out stays null.
 */
public class InterstitialAdsConfig {
    @ConfigKey("disconnectInterstitialAd")
    public AdUnitId disconnectInterstitialAd;

    @ConfigKey("splashInterstitialAd")
    public AdUnitId splashInterstitialAd;

    @ConfigKey("appOpenInterstitialAd")
    public AdUnitId appOpenInterstitialAd;

    @ConfigKey("beforeConnectInterstitialAd")
    public AdUnitId beforeConnectInterstitialAd;

    @ConfigKey("afterConnectInterstitialAd")
    public AdUnitId afterConnectInterstitialAd;

    @ConfigKey("selectServerInterstitialAd")
    public AdUnitId selectServerInterstitialAd;
}
