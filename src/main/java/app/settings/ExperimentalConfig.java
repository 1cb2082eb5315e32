package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Experimental switches, all off unless the config sets them.
 */
public class ExperimentalConfig {
    @SerializedName("initMobileAdsOnEveryInterstitialAdRequest")
    public boolean initMobileAdsOnEveryInterstitialAdRequest = false;

    @SerializedName("disconnectUiWhenAnotherVpnConnected")
    public boolean disconnectUiWhenAnotherVpnConnected = false;

    @SerializedName("disconnectOtherVpnOnStartUsingTempService")
    public boolean disconnectOtherVpnOnStartUsingTempService = false;
}
