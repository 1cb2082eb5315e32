package app.ui;

import events.EventCallback;
import events.EventSource;
import fragment.FragmentBase;

/**
 * Handles a consent-manager event by loading a banner: action 0 targets a DetailFragment, any
 * other value a MainFragment.
 */
public final class SplashActionRunnable extends EventCallback {

    public final int actionKind;
    public final FragmentBase target;

    public SplashActionRunnable(int actionKind, FragmentBase target) {

        this.actionKind = actionKind;
        this.target = target;
    }


    @Override
    public final void onAction(EventSource adsConsentManager) {

        int actionKind = this.actionKind;
        FragmentBase target = this.target;
        switch (actionKind) {
            case 0: {
                // The cast throws ClassCastException if the target does not match the action kind.
                DetailFragment detailFragment = (DetailFragment) target;
                boolean killSwitchDefault = com.ixnoza.megavpn.CrossCutting.AppConfig.killSwitchDefault;
                int defaultValue = DetailFragment.defaultValue;
                // The kill-switch default is passed as the banner flag.
                detailFragment.showBannerAd(killSwitchDefault);
                return;
            }

            default: {
                MainFragment mainFragment = (MainFragment) target;
                boolean defaultFlag = MainFragment.defaultFlag;
                mainFragment.loadBannerAd();
                return;
            }
        }
    }
}
