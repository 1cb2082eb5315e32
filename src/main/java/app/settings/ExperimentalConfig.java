package app.settings;

import annotations.ConfigKey;

/**
 * Experimental switches, all off unless the config sets them.
 */
public class ExperimentalConfig {
    @ConfigKey("initMobileAdsOnEveryInterstitialAdRequest")
    public boolean initMobileAdsOnEveryInterstitialAdRequest = false;

    @ConfigKey("disconnectUiWhenAnotherVpnConnected")
    public boolean disconnectUiWhenAnotherVpnConnected = false;

    @ConfigKey("disconnectOtherVpnOnStartUsingTempService")
    public boolean disconnectOtherVpnOnStartUsingTempService = false;
}
