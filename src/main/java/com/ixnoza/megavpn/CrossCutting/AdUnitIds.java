/*
 * Fills the six interstitial slots inherited from InterstitialAdsConfig, one for each placement,
 * in an instance initializer that runs on every construction; AppConfig creates one instance and
 * stores it in interstitialAdsValue.
 */
package com.ixnoza.megavpn.CrossCutting;

import app.settings.AdUnitId;
import app.settings.InterstitialAdsConfig;

public final class AdUnitIds extends InterstitialAdsConfig {
	{
		splashInterstitialAd = new AdUnitId("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID");
		beforeConnectInterstitialAd = new AdUnitId("YOUR_BEFORE_CONNECT_INTERSTITIAL_AD_UNIT_ID");
		afterConnectInterstitialAd = new AdUnitId("YOUR_AFTER_CONNECT_INTERSTITIAL_AD_UNIT_ID");
		disconnectInterstitialAd = new AdUnitId("YOUR_DISCONNECT_INTERSTITIAL_AD_UNIT_ID");
		selectServerInterstitialAd = new AdUnitId("YOUR_SELECT_SERVER_INTERSTITIAL_AD_UNIT_ID");
		appOpenInterstitialAd = new AdUnitId("YOUR_APP_OPEN_INTERSTITIAL_AD_UNIT_ID");
	}



}
