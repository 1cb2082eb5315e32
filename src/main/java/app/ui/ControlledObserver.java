/*
 * Routes the outcome of an interstitial-ad request to the screen or manager that asked for it,
 * choosing the behaviour by kind: 0 is ChooseServerFragment, 1 DetailFragment, 2
 * ConnectingFragment, and every other value AppOpenAdManager. A loaded ad arrives through
 * onLoaded, which hands it to subscribeTo. For kinds 0 and 2 and the default, subscribeTo attaches
 * a DeferredTask as the ad's full-screen callback, then shows the ad on the target's activity. A
 * load failure, a disabled placement and a timeout each either log the failure or let the target
 * move on without the ad.
 */
package app.ui;

import app.ads.AppOpenAdManager;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.callbacks.AdDisplayCallback;

public final class ControlledObserver extends AdDisplayCallback {

    // Selects which behaviour the callbacks run and how target is interpreted.
    public final int kind;
    /**
     * target must be an instance of the type its kind expects. A mismatch shows up only as a
     * ClassCastException when a callback runs, not in the constructor.
     */
    public final Object target;

    public ControlledObserver(int j, Object obj) {
        super();

        this.kind = j;
        this.target = obj;
    }

    @Override
    public final void onLoadFailed(LoadAdError sv) {
        int kind = this.kind;
        Object target = this.target;
        // Any kind other than 0, 1 or 2 falls to the default branch and is treated as an
        // AppOpenAdManager, so kind 3 and every higher kind log the app-open failure event.
        switch (kind) {
            case 0:
                ChooseServerFragment chooseServerFragment = (ChooseServerFragment) target;
                // The failure paths here pass true. The row click in ServiceHandle passes false
                // when no ad is due, and DeferredTask kind 0 passes false after the ad.
                chooseServerFragment.dismissChooser(true);
                return;
            case 1:
                DetailFragment detailFragment = (DetailFragment) target;
                detailFragment.analytics.logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX0ZBSUxFRA");
                detailFragment.setConnectingVisible(true);
                return;
            case 2:
                ConnectingFragment connectingFragment = (ConnectingFragment) target;
                int i = ConnectingFragment.NONE;
                connectingFragment.scheduleAction(0, false);
                return;
            default:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                appOpenAdManager.analytics.logEvent("QVBQX09QRU5fQURfRkFJTEVE");
        }
    }

    @Override
    public final void onLoaded(Object obj) {
        subscribeTo((InterstitialAd) obj);
    }

    @Override
    public final void onAdDisabled() {
        int kind = this.kind;
        Object target = this.target;
        int i = 0;
        // Only kinds 0 and 2 react when the placement is disabled; DetailFragment and
        // AppOpenAdManager targets get no call.
        switch (kind) {
            case 0:
                ChooseServerFragment chooseServerFragment = (ChooseServerFragment) target;
                chooseServerFragment.dismissChooser(true);
                return;
            case 2:
                ConnectingFragment connectingFragment = (ConnectingFragment) target;
                int i2 = AppConfig.intermediateLoadingNotEligibleDurationMillisValue;
                i = ConnectingFragment.NONE;
                // A successful load still waits intermediateLoadingNotEligibleDurationMillisValue before the
                // connecting screen acts; error paths pass 0.
                connectingFragment.scheduleAction(i2, false);
                return;
            default:
        }
    }

    @Override
    public final void onTimeout() {
        int kind = this.kind;
        Object target = this.target;
        // Unlike onLoadFailed, kind 1 gets nothing on timeout and only kind 3 logs; kinds above 3
        // are ignored.
        switch (kind) {
            case 0:
                ChooseServerFragment chooseServerFragment = (ChooseServerFragment) target;
                chooseServerFragment.dismissChooser(true);
                return;
            case 2:
                ConnectingFragment connectingFragment = (ConnectingFragment) target;
                int i = ConnectingFragment.NONE;
                connectingFragment.scheduleAction(0, false);
                return;
            case 3:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                appOpenAdManager.analytics.logEvent("QVBQX09QRU5fQURfRkFJTEVE");
                return;
            default:
                return;
        }
    }

    public final void subscribeTo(InterstitialAd ad) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The DeferredTask keeps this observer, so its kind 0 branch reaches the chooser
                // through target once the ad reports back.
                ad.setFullScreenContentCallback(new DeferredTask(0, this));
                ChooseServerFragment chooseServerFragment = (ChooseServerFragment) target;
                ad.show(chooseServerFragment.getActivity());
                return;
            case 1:
                DetailFragment detailFragment = (DetailFragment) target;
                int i3 = DetailFragment.DEFAULT_MODE;
                detailFragment.setConnectingVisible(true);
                // Connecting is made visible before the activity check, so the screen proceeds
                // even when the ad cannot be shown. No full-screen callback is attached for this
                // kind.
                if (detailFragment.getActivity() == null || detailFragment.getActivity().isDestroyed()) {
                    return;
                }
                detailFragment.analytics.logEvent("QVBQX0RFVEFJTF9QQUdFX0FEX1NIT1dO");
                ad.show(detailFragment.requireActivity());
                return;
            case 2:
                ad.setFullScreenContentCallback(new DeferredTask(1, this));
                ConnectingFragment connectingFragment = (ConnectingFragment) target;
                // If the host activity is gone, the ad is dropped and the connecting step is
                // scheduled at once, the same call the failure paths make.
                if (connectingFragment.getActivity() != null && !connectingFragment.getActivity().isDestroyed()) {
                    ad.show(connectingFragment.requireActivity());
                    return;
                } else {
                    connectingFragment.scheduleAction(0, false);
                    return;
                }
            default:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                // The ad is shown only on a live lastActivity; otherwise it is dropped with no
                // callback and no event.
                if (appOpenAdManager.lastActivity == null || appOpenAdManager.lastActivity.isDestroyed()) {
                    return;
                }
                ad.setFullScreenContentCallback(new DeferredTask(5, this));
                ad.show(appOpenAdManager.lastActivity);
        }
    }
}
