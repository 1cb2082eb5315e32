package app.ui;

import android.view.View;

import app.ui.SplashFragment;

/**
 * Kind 4: the splash screen's retry (button or snackbar action) shows the loading layout again and
 * starts the flow over from the network check.
 */
public final class RetryClickListener implements View.OnClickListener {
    /**
     * onClick does not read kind.
     */
    public final int kind;
    public final SplashFragment fragment;

    public RetryClickListener(int kind, SplashFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // False hides the retry and shows the loading layout before the flow starts again.
        fragment.toggleRetryAndLoading(false);
        fragment.requestVpnPermission();
    }
}
