/*
 * Implements an ad-load listener that falls back to a banner when an ad fails to load. The
 * fragment and a kind value fixed at construction decide which banner path runs.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SplashActionRunnable extends AdListener {

    public final int actionKind;
    public final Fragment target;

    public SplashActionRunnable(int actionKind, Fragment target) {

        this.actionKind = actionKind;
        this.target = target;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError adsConsentManager) {

        int actionKind = this.actionKind;
        Fragment target = this.target;
        // Kind 0 treats the target as a DetailFragment, and the config flag decides whether the
        // banner shows. Any other kind treats it as a MainFragment. A target of the other type
        // makes the cast throw ClassCastException.
        switch (actionKind) {
            case 0: {
                DetailFragment detailFragment = (DetailFragment) target;
                boolean showBanner = com.ixnoza.megavpn.CrossCutting.AppConfig.showBannerInDetailIfNativeAdFailedValue;
                detailFragment.showBannerAd(showBanner);
                return;
            }

            default: {
                MainFragment mainFragment = (MainFragment) target;
                mainFragment.loadBannerAd();
                return;
            }
        }
    }
}
