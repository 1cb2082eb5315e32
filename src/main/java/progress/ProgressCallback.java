package progress;

import app.ui.SplashFragment;

/**
 * Moves the splash progress as the loading tasks finish, and carries the flow on once they have
 * all ended, failed or run out of time: a failed task does not stop the splash.
 */
public final class ProgressCallback {
    public final SplashFragment fragment;
    public final int step;
    public final int maxPercent;

    public ProgressCallback(SplashFragment fragment, int step, int maxPercent) {
        this.fragment = fragment;
        this.step = step;
        this.maxPercent = maxPercent;
    }

    /**
     * Shows the finished tasks' share, and lets the countdown move on toward the next task's share.
     */
    public void onTaskFinished(int finished) {
        // Example: step 25, maxPercent 100, finished 1 shows 25 and lets the countdown reach 50;
        // the limit never drops.
        fragment.progressLimit = Math.max(fragment.progressLimit, Math.min(maxPercent, step * (finished + 1)));
        fragment.updateProgress(step * finished);
    }

    /**
     * Called once per group, after the last awaited task or the timeout.
     */
    public void onFinished() {
        SplashFragment.showAdOrNavigate(fragment);
    }
}
