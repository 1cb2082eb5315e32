/*
 * Runs one of two deferred steps for an AppCompatDelegateImpl, chosen by kind. Kind 0 rebuilds the
 * panel menus flagged in invalidatedFeatures and clears the pending state. Every other kind shows
 * the action mode popup across the top of the window. It fades the popup's view in when the
 * sub-decor has been laid out, and otherwise shows it at once.
 */
package app.monitor;

import android.view.ViewGroup;

import java.util.WeakHashMap;

import views.ViewFadeAnimator;

public final class PopupShowTask implements Runnable {
    public final int kind;
    public final AppCompatDelegateImpl host;

    public PopupShowTask(AppCompatDelegateImpl delegate, int kind) {
        this.kind = kind;
        this.host = delegate;
    }

    @Override
    public final void run() {
        int shouldAnimate = 1;
        int kind = this.kind;
        AppCompatDelegateImpl delegate = this.host;
        switch (kind) {
            case 0:
                // Bit 1 stands for feature 0 and bit 4096 for feature 108. Each set bit rebuilds
                // that panel's menu, so a value of 4097 rebuilds both.
                if ((1 & delegate.invalidatedFeatures) != 0) {
                    delegate.invalidatePanelMenu(0);
                }

                if ((delegate.invalidatedFeatures & 4096) != 0) {
                    delegate.invalidatePanelMenu(108);
                }

                // The pending flag and all feature bits are cleared together, once both checks are
                // done.
                delegate.invalidatePanelPending = false;
                delegate.invalidatedFeatures = 0;
                return;
            default:
                // 55 is Gravity.TOP combined with FILL_HORIZONTAL, placed at offset 0, 0.
                delegate.actionModePopup.showAtLocation(delegate.actionModeView, 55, 0, 0);
                ViewFadeAnimator runningAnimation = delegate.fadeAnimation;
                if (runningAnimation != null) {
                    // A fade already running is cancelled first, so only one animation drives the
                    // view's alpha.
                    runningAnimation.cancel();
                }

                // The view fades only when the sub-decor is installed, exists and has been laid
                // out. Otherwise it is shown fully opaque and visible straight away.
                if (delegate.subDecorInstalled) {
                    ViewGroup subDecor = delegate.subDecor;
                    if (subDecor != null) {
                        WeakHashMap animators = views.ViewHelpers.animatorMap;
                        if (!views.ViewLayoutChecks.isLaidOut(subDecor)) {
                            shouldAnimate = 0;
                        }
                    } else {
                        shouldAnimate = 0;
                    }
                } else {
                    shouldAnimate = 0;
                }

                if (shouldAnimate != 0) {
                    delegate.actionModeView.setAlpha(0.0F);
                    ViewFadeAnimator fadeIn = views.ViewHelpers.animate(delegate.actionModeView);
                    fadeIn.alpha(1.0F);
                    delegate.fadeAnimation = fadeIn;
                    fadeIn.setListener(new AnimatorListener(0, this));
                } else {
                    delegate.actionModeView.setAlpha(1.0F);
                    delegate.actionModeView.setVisibility(0);
                }
                return;
        }
    }
}
