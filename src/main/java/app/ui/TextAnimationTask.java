package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixnoza.megavpn.CrossCutting.AppConfig;

/**
 * Type 0 shows the retry layout, type 3 the loading layout, and type 1 goes on to the consent
 * check. Any other value steps through the status messages.
 */
public final class TextAnimationTask implements Runnable {
    public final int type;
    public final SplashFragment owner;

    public TextAnimationTask(SplashFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.toggleRetryAndLoading(true);
                return;
            case 3:
                this.owner.toggleRetryAndLoading(false);
                return;
            case 1:
                this.owner.checkGdprConsent();
                return;
            default:
                // Each run shows one message and reschedules itself as type 2. The chain stops
                // when messages run out, the fragment has no activity, or the status text is not
                // visible.
                String string = (String) this.owner.serverSelector.next(true);
                if (string != null && this.owner.getActivity() != null && ((TextView) this.owner.binding.messageText).getVisibility() == View.VISIBLE) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(this.owner.requireContext(), android.R.anim.fade_in);
                    ((TextView) this.owner.binding.messageText).setAnimation(loadAnimation);
                    ((TextView) this.owner.binding.messageText).setText(string);
                    // Every message stays on screen for AppConfig.retryDelayAfterFailedToConnectValue before
                    // the next one.
                    new Handler(Looper.getMainLooper()).postDelayed(new TextAnimationTask(this.owner, 2), AppConfig.retryDelayAfterFailedToConnectValue);
                    return;
                }
                return;
        }
    }
}
