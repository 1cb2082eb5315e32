/*
 * Fills the two inherited native ad slots; mainNativeAd uses the two-argument AdUnitId constructor
 * with an empty string.
 */
package com.ixnoza.megavpn.CrossCutting;

import app.settings.AdUnitId;
import app.settings.NativeAdUnitsConfig;

public final class NativeAdUnitIds  extends NativeAdUnitsConfig{
	{
		mainNativeAd = new AdUnitId("", 0);
		detailNativeAd = new AdUnitId("YOUR_DETAIL_NATIVE_AD_UNIT_ID");
	}
}
