/*
 * Ticks once per second until its duration runs out, moving a progress bar toward a limit in steps
 * sized by the seconds left. Type 0 drives a ConnectLoadingDialog toward 100, and any other type
 * drives a SplashFragment toward its progressLimit. onFinish does nothing, so the bar stays where
 * the last tick left it.
 */
package app.ui;

import android.os.CountDownTimer;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.concurrent.TimeUnit;

import fragment.ProgressTarget;

public final class ProgressCountdownTimer extends CountDownTimer {
    public final ProgressTarget target;
    public final int type;
    public ProgressCountdownTimer(ProgressTarget target, long millisInFuture, int type) {
        super(millisInFuture, 1000);
        this.type = type;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch(type) {
            case 0:
            ConnectLoadingDialog dialog = (ConnectLoadingDialog) target;
            int currentProgress = ((LinearProgressIndicator) dialog.binding.progressBar).getProgress();
            int remainingProgress = (int) (100 - currentProgress);
            // toSeconds truncates, so the final partial second gives 0; the max of 1 keeps the
            // division below from dividing by zero.
            int remainingSeconds = (int) Math.max(1, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            int increment = remainingProgress / remainingSeconds;
            // For example, at 20 with 10 s left, the remaining 80 gives an increment of 8. A
            // pending speed test adds max(1, 4), giving 24, which the cap of 40 then limits. A
            // finished speed test adds 8, giving 28, and raises the cap to 28.
            int progress = currentProgress + Math.max(1, dialog.speedTestDone.get()? increment : (increment/2));
            dialog.maxProgressCap = (dialog.speedTestDone.get() ? progress : dialog.maxProgressCap);
            dialog.updateProgress(progress);
            String.format(
                "onTick: remainingSeconds: %s, remainingProgress: %s, progress: %s",
                remainingSeconds, remainingProgress, progress);
            break;
        default:
            SplashFragment dialog2 = (SplashFragment) target;
            int currentProgress2 = ((LinearProgressIndicator) dialog2.binding.progressBar).getProgress();
            int remainingProgress2 = (int) (dialog2.progressLimit - currentProgress2);
            int remainingSeconds2 = (int) Math.max(1, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
            int increment2 = remainingProgress2 / remainingSeconds2;
            // A step of 0 or less becomes 1 only when millisUntilFinished is divisible by 3, and 0
            // otherwise. For example, with a limit of 50, progress 48 and 5 s left, 2 / 5 gives 0,
            // so the bar moves on about a third of ticks.
            int progress2 = currentProgress2 + (increment2 <= 0 ? Math.max(millisUntilFinished%3==0?1:0, increment2) : increment2);
            dialog2.updateProgress(progress2);
            String.format(
                "onTick: remainingSeconds: %s, maxProgress: %s, remainingProgress: %s, progress: %s",
                remainingSeconds2, dialog2.progressLimit, remainingProgress2, progress2);
        }
    }

    @Override
    public void onFinish() {
    }
}
