package com.ixnoza.megavpn.CrossCutting;

import config.AdUnitId;
import config.NativeAdUnitsConfig;

public final class NativeAdUnitIds  extends NativeAdUnitsConfig{
	{
		mainNativeAd = new AdUnitId("", 0);
		detailNativeAd = new AdUnitId("YOUR_DETAIL_NATIVE_AD_UNIT_ID");
	}
}
