// Stand-in for Google Mobile Ads' banner AdView: a plain frame that holds the banner's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only logs here; Google's AdView loads and shows a banner.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + adUnitId);
    }

    public void destroy() {
        removeAllViews();
    }
}
