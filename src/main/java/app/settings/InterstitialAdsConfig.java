package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * One ad unit per interstitial placement. A placement the config leaves out stays null.
 */
public class InterstitialAdsConfig {
    @SerializedName("disconnectInterstitialAd")
    public AdUnitId disconnectInterstitialAd;

    @SerializedName("splashInterstitialAd")
    public AdUnitId splashInterstitialAd;

    @SerializedName("appOpenInterstitialAd")
    public AdUnitId appOpenInterstitialAd;

    @SerializedName("beforeConnectInterstitialAd")
    public AdUnitId beforeConnectInterstitialAd;

    @SerializedName("afterConnectInterstitialAd")
    public AdUnitId afterConnectInterstitialAd;

    @SerializedName("selectServerInterstitialAd")
    public AdUnitId selectServerInterstitialAd;
}
