package com.ixnoza.megavpn.CrossCutting;

import config.ExperimentalConfig;

public final class DefaultFlags extends ExperimentalConfig {
	{
		initMobileAdsOnEveryInterstitialAdRequest = false;
		disconnectUiWhenAnotherVpnConnected = false;
		disconnectOtherVpnOnStartUsingTempService = false;
	}
}
