package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Ad units for the two native placements. Either may be null.
 */
public class NativeAdUnitsConfig {
    @SerializedName("mainNativeAd")
    public AdUnitId mainNativeAd;

    @SerializedName("detailNativeAd")
    public AdUnitId detailNativeAd;
}
