/*
 * Sets three inherited experimental switches to false on each construction; AppConfig keeps one
 * instance.
 */
package com.ixnoza.megavpn.CrossCutting;

import app.settings.ExperimentalConfig;

public final class DefaultFlags extends ExperimentalConfig {
	{
		initMobileAdsOnEveryInterstitialAdRequest = false;
		disconnectUiWhenAnotherVpnConnected = false;
		disconnectOtherVpnOnStartUsingTempService = false;
	}
}
