package app.settings;

import annotations.ConfigKey;

/**
 * Ad units for the two native placements. Either may be null.
 */
public class NativeAdUnitsConfig {
    @ConfigKey("mainNativeAd")
    public AdUnitId mainNativeAd;

    @ConfigKey("detailNativeAd")
    public AdUnitId detailNativeAd;
}
