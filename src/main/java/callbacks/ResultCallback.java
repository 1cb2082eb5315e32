package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.ui.SplashFragment;

/**
 * Kind 25: the answer to the splash screen's notification permission request. The flow goes on
 * whether or not it was granted.
 */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final SplashFragment fragment;

    public ResultCallback(int kind, SplashFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The answer is ignored: denied, granted and null all continue the flow. kind is not read.
        fragment.startVpnService();
    }
}
