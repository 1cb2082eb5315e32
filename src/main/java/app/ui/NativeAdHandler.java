/*
 * Shows a freshly loaded native ad in the detail screen (type 0) or the main screen (any other
 * type). If the target's activity is missing or destroyed, or the fragment is no longer alive, the
 * ad is destroyed at once. Otherwise an analytics event is logged, the banner AdView may be hidden
 * and destroyed, and the ad is styled and placed into the binding's TemplateView, which is then
 * made visible.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import analytics.EventParams;
import app.common.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import templates.StyleBuilder;

public final class NativeAdHandler implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Selects the branch in onNativeAdLoaded: 0 expects target to be a DetailFragment and any
     * other value a MainFragment, because target is cast without a check.
     */
    public final int type;
    public final Fragment target;

    public NativeAdHandler(int type, Fragment target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.type) {
            case 0:
                DetailFragment detailFragment = (DetailFragment) this.target;
                if (detailFragment.getActivity() == null || detailFragment.getActivity().isDestroyed() || !AppUtils.isFragmentAlive(detailFragment)) {
                    // The screen is gone, so the ad is released instead of shown
                    nativeAd.destroy();
                    return;
                }
                detailFragment.analytics.logEvent("QVBQX05BVElWRV9BRF9TSE9XTg", new EventParams(20));
                try {
                    // On the detail screen the banner is removed only when the banner ad unit is
                    // disabled in AppConfig; on the main screen it is always removed.
                    if (!AppConfig.bannerAdUnitValue.enable) {
                        ((AdView) detailFragment.binding.adView).setVisibility(View.GONE);
                        ((AdView) detailFragment.binding.adView).destroy();
                    }
                } catch (Exception e) {
                    // A failure while removing the banner is recorded, but it does not stop the
                    // native ad from being shown.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                NativeTemplateStyle detailStyles = (NativeTemplateStyle) new StyleBuilder(16).value;
                ((TemplateView) detailFragment.binding.nativeTemplate).setStyles(detailStyles);
                ((TemplateView) detailFragment.binding.nativeTemplate).setNativeAd(nativeAd);
                ((TemplateView) detailFragment.binding.nativeTemplate).setVisibility(View.VISIBLE);
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.target;
                if (mainFragment.getActivity() == null || mainFragment.getActivity().isDestroyed() || !AppUtils.isFragmentAlive(mainFragment)) {
                    nativeAd.destroy();
                    return;
                }
                mainFragment.analytics.logEvent("QVBQX05BVElWRV9BRF9TSE9XTg", new EventParams(27));
                try {
                    ((AdView) mainFragment.binding.adView).setVisibility(View.GONE);
                    ((AdView) mainFragment.binding.adView).destroy();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                NativeTemplateStyle mainStyles = (NativeTemplateStyle) new StyleBuilder(16).value;
                ((TemplateView) mainFragment.binding.nativeTemplate).setStyles(mainStyles);
                ((TemplateView) mainFragment.binding.nativeTemplate).setNativeAd(nativeAd);
                ((TemplateView) mainFragment.binding.nativeTemplate).setVisibility(View.VISIBLE);
                // Only the main screen keeps the ad, in mainFragment.nativeAd; the detail branch
                // holds no reference to it beyond the template view.
                mainFragment.nativeAd = nativeAd;
                return;
        }
    }
}
