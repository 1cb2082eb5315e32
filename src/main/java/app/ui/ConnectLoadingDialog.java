/*
 * Shows a loading dialog while a connection is prepared, and closes it once three stages (ad,
 * speed test and refresh) are all marked done. Each mark method sets its flag, logs an event and
 * calls checkAllDone, which dismisses the dialog and runs onComplete once all three flags are
 * true. When bound with the connect message, a ProgressCountdownTimer advances the bar through
 * updateProgress, which caps it at maxProgressCap and at 98. On dismissal, every stage is marked
 * done, the timer is cancelled and the flags are cleared, so the instance can be shown again.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.atomic.AtomicBoolean;

import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;
import app.util.DispatchHolder;
import analytics.EventParams;
import app.main.MainActionHandler;

public final class ConnectLoadingDialog extends WaitDialog implements fragment.ProgressTarget {
    public static final int ZERO = 0;
    public final MainActionHandler logger =
        new MainActionHandler(14);
    /**
     * Each flag is set by its mark method and cleared in onDismiss; all three must be true before
     * checkAllDone acts.
     */
    public final AtomicBoolean adDone      = new AtomicBoolean(false);
    public final AtomicBoolean speedTestDone = new AtomicBoolean(false);
    public final AtomicBoolean refreshDone = new AtomicBoolean(false);
    public final DispatchHolder eventLog = new DispatchHolder(new Handler(Looper.getMainLooper()));
	/**
	 * Replaced only under the instance lock, through cancelCountdown followed by a new timer in
	 * onViewBound.
	 */
	public ProgressCountdownTimer countdown;
	/**
	 * Holds the bar at 40 while the speed test is pending; after the speed test finishes, the
	 * timer raises this cap to each new progress value. cancelCountdown sets it back to 40.
	 */
	public int maxProgressCap = 40;

	public ConnectLoadingDialog() {
	    super(R.string.connect_loading_message);
	}

    @Override
    public void onDestroyView() {
        // Stops the animation before the view is torn down.
        LottieAnimationView lav = (LottieAnimationView) this.binding.lottieView;
		lav.cancelAnimation();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
		if (((LottieAnimationView) binding.lottieView).getVisibility() == View.VISIBLE) {
            // pauseAnimation; onResume resumes it.
            ((LottieAnimationView) binding.lottieView).A.i();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (((LottieAnimationView) binding.lottieView).getVisibility() == View.VISIBLE) {
            // resumeAnimation
            ((LottieAnimationView) binding.lottieView).e();
        }
    }
    @Override
    public void onPause() {
        // Drops any pending callback on the main-thread handler, so none of it runs while paused.
        eventLog.removePendingCallback();
        super.onPause();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public void onViewBound() {
        // Only the connect message uses the animation and the timed progress; any other message
        // shows the spinner instead.
        if (this.messageResId == R.string.connect_loading_message) {
			((CircularProgressIndicator) binding.spinner).setVisibility(View.GONE);
            ((LottieAnimationView) binding.lottieView).setVisibility(View.VISIBLE);
            ((LottieAnimationView) binding.lottieView).playAnimation();

            synchronized (this) {
                // Any earlier timer is cancelled first, so two timers never drive the same bar.
                cancelCountdown();
                // Only the unfinished stages add time: with the ad done, only
                // smartConnectionDialogTimeoutMillisValue counts, then scaled by
                // connectingDialogTimeoutCoefficientValue.
                long initialProgressTimeMs = (adDone.get() ? 0 : AppConfig.preparingDialogTimeoutInMillisValue) + (speedTestDone.get() ? 0 : AppConfig.smartConnectionDialogTimeoutMillisValue);
                // Type 0 makes the timer treat its target as this dialog.
                countdown = new ProgressCountdownTimer(this, (long) (initialProgressTimeMs * AppConfig.connectingDialogTimeoutCoefficientValue), 0);
                countdown.start();
            }
            logger.dispatchConnectEvent("RSH", null);
        } else {
			((CircularProgressIndicator) binding.spinner).setVisibility(View.VISIBLE);
            ((LottieAnimationView) binding.lottieView).setVisibility(View.GONE);
            ((LottieAnimationView) binding.lottieView).cancelAnimation();
            cancelCountdown();
            logger.dispatchConnectEvent("RHD", null);
        }
    }
    /**
     * Synchronized, so setting a flag and checking all three cannot interleave with another mark
     * or reset.
     */
    public synchronized void markAdDone() {
        adDone.set(true);
        logger.dispatchConnectEvent("DAD", null);
        checkAllDone();
    }
    public synchronized void markSpeedTestDone() {
        speedTestDone.set(true);
        logger.dispatchConnectEvent("DSPD", null);
        checkAllDone();
    }
    public synchronized void markRefreshDone() {
        refreshDone.set(true);
        logger.dispatchConnectEvent("DFRSH", null);
        checkAllDone();
    }

	/**
	 * Fires only on the call that makes the third flag true; it dismisses first and then runs
	 * onComplete, if one is set.
	 */
	public synchronized void checkAllDone() {
        // only fire when all three are done
        if (adDone.get() && speedTestDone.get() && refreshDone.get()) {
            this.dismiss();
			if (onComplete != null) {
				onComplete.run();
			}
        }
    }
	public Runnable onComplete;

	/**
	 * Clears the flag without logging; waitForSpeedTest calls this and then logs WSPD.
	 */
	public synchronized void resetSpeedTest() {
        speedTestDone.set(false);
    }
	public synchronized void resetRefresh() {
        refreshDone.set(false);
        logger.dispatchConnectEvent("WFRSH", null);
    }
	public synchronized void waitForSpeedTest() {
        resetSpeedTest();
        logger.dispatchConnectEvent(
			"WSPD", new EventParams(19));
    }

    /**
     * The result never falls below the bar's current value, because of the max taken with it. For
     * example, with the bar at 30, a request of 50 and a cap of 40, the steps give 50, then 40,
     * then 40. The bar is set to 40.
     */
    public void updateProgress(int progress){
        if (this.messageResId != R.string.connect_loading_message) return;
        int currentProgress = Math.max(progress, ((LinearProgressIndicator) this.binding.progressBar).getProgress());
        currentProgress = Math.min(maxProgressCap, currentProgress);
        currentProgress = Math.min(98, currentProgress);
        if (((LinearProgressIndicator) this.binding.progressBar).getVisibility() != View.VISIBLE) {
            ((LinearProgressIndicator) this.binding.progressBar).setVisibility(View.VISIBLE);
        }
        ((LinearProgressIndicator) this.binding.progressBar).setProgress(currentProgress);
    }

	/**
	 * Also resets the cap, so the next countdown starts limited to 40 again.
	 */
	public synchronized void cancelCountdown() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        maxProgressCap = 40;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Marking all three stages runs checkAllDone, which dismisses and runs onComplete on every
        // dismissal, including one made by the user.
        markAdDone();
        markSpeedTestDone();
        markRefreshDone();
        cancelCountdown();
        maxProgressCap = 40;
        super.onDismiss(dialog);
        logger.dispatchConnectEvent("Dismissed", null);
        // The flags are cleared only after super.onDismiss, so the next showing starts with every
        // stage pending.
        adDone.set(false);
        speedTestDone.set(false);
        refreshDone.set(false);
        logger.dispatchConnectEvent("Reset", null);
    }
}
