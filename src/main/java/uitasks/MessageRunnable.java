package uitasks;

import app.ui.SplashFragment;

/**
 * Kind 2: shows the splash error message on the UI thread.
 */
public final class MessageRunnable implements Runnable {
    public final SplashFragment fragment;
    public final int message;
    public final int kind;

    /**
     * kind is only stored; run ignores it, so every kind behaves the same.
     */
    public MessageRunnable(SplashFragment fragment, int message, int kind) {
        this.fragment = fragment;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.showErrorMessage(message);
    }
}
