/*
 * Carries the follow-up work after a full-screen ad or a splash step, picking the action by kind.
 * It reaches the screen either directly or through the ControlledObserver that created it. run,
 * cancel, reset and resume are the ShowCallback entry points, and each handles only some kinds and
 * ignores the rest. Kind 5 reacts only in resume, while kind 4 both sets the showing flag in
 * resume and clears it and reloads the app-open ad in run.
 */
package app.ui;

import app.ads.AppOpenAdManager;
import callbacks.ShowCallback;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import app.main.MainActionHandler;

public final class DeferredTask extends ShowCallback {

    // Selects which behaviour the callbacks run and how target is interpreted.
    public final int kind;
    /**
     * Held for the task's lifetime, so the observer and the screen behind it stay reachable until
     * the callback fires.
     */
    public final Object target;

    public DeferredTask(int j, Object obj) {
        super();

        this.kind = j;
        this.target = obj;
    }

    @Override
    public final void run() {
        int j = kind;
        Object obj = target;
        int i = 0;
        // Kinds 0 and 1 expect a ControlledObserver wrapping the fragment, 2 an AdEventListener, 3
        // a MainActionHandler holding a SplashFragment, 4 an AppOpenAdManager; other kinds do nothing.
        switch (j) {
            case 0: {
                // i is still 0 at this point, so the chooser is always dismissed with false here,
                // unlike the true that ControlledObserver passes on its failure paths.
                ControlledObserver observer = (ControlledObserver) obj;
                ((ChooseServerFragment) observer.target).dismissChooser(i != 0);
                return;
            }
            case 1: {
                ControlledObserver observer = (ControlledObserver) obj;
                // run passes true as the second argument, while cancel and the observer's failure
                // paths pass false with the same delay of 0.
                i = ConnectingFragment.NONE;
                ((ConnectingFragment) observer.target).scheduleAction(0, true);
                return;
            }
            case 2:
                ((AdEventListener) obj).owner.loadingDialog.markAdDone();
                return;
            case 3: {
                MainActionHandler ref = (MainActionHandler) obj;
                SplashFragment splashFragment = (SplashFragment) ref.target;
                int i3 = 3;
                i = SplashFragment.DEFAULT_RETRY;
                // (3 & 2) is 2, so the argument is false; cancel calls navigateToMain with true
                // instead.
                splashFragment.navigateToMain((i3 & 2) == 0);
                return;
            }
            case 4: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                // The held ad is cleared and the static isShowingAd flag reset before loading, so
                // the new load starts from an empty slot. The flag is static and so shared by
                // every AppOpenAdManager.
                appOpenAdManager.appOpenAd = null;
                AppOpenAdManager.isShowingAd = false;
                appOpenAdManager.loadAppOpenAd(AppConfig.appOpenRetryValue);
                return;
            }
            default:
        }
    }

    @Override
    public final void cancel() {
        int kind = this.kind;
        Object target = this.target;
        int i = 0;
        switch (kind) {
            case 1: {
                ControlledObserver observer = (ControlledObserver) target;
                i = ConnectingFragment.NONE;
                ((ConnectingFragment) observer.target).scheduleAction(0, false);
                return;
            }
            case 2:
                ((AdEventListener) target).owner.loadingDialog.markAdDone();
                return;
            case 3: {
                MainActionHandler ref = (MainActionHandler) target;
                SplashFragment splashFragment = (SplashFragment) ref.target;
                i = SplashFragment.DEFAULT_RETRY;
                splashFragment.navigateToMain(true);
                return;
            }
            default:
        }
    }

    @Override
    public final void reset() {
        int kind = this.kind;
        switch (kind) {
            case 1: {
                // Only kind 1 reacts here, turning off resumeEnabled on the connecting screen held
                // by the observer.
                ControlledObserver observer = (ControlledObserver) target;
                ((ConnectingFragment) observer.target).resumeEnabled = false;
                return;
            }
            default:
        }
    }

    @Override
    public final void resume() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4: {
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) target;
                appOpenAdManager.analytics.logEvent("QVBQX09QRU5fQURfU0hPV04");
                // Kind 4 sets the static flag that its run branch clears, so the flag stays true
                // from this call until run.
                AppOpenAdManager.isShowingAd = true;
                return;
            }
            case 5: {
                // Kind 5 only logs. run and cancel ignore this kind, so the showing flag and the
                // ad slot stay untouched.
                ControlledObserver observer = (ControlledObserver) target;
                ((AppOpenAdManager) observer.target).analytics.logEvent("QVBQX09QRU5fQURfU0hPV04");
                return;
            }
            default:
        }
    }
}
