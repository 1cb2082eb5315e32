/*
 * Finishes an action bar animation, with one listener class serving two kinds chosen by the kind
 * passed in. Each kind writes its result back into the ActionBarHost the listener was built with.
 * Kind 0 hides the container, settles its offsets and finishes any deferred action mode. Every
 * other kind only drops the running animation and asks for a new layout.
 */
package app.monitor;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class AnimationEndListener extends animation.AnimationListenerBase {
    public final int kind;
    public final ActionBarHost owner;

    public AnimationEndListener(ActionBarHost actionBar, int kind) {
        super();
        this.kind = kind;
        this.owner = actionBar;
    }

    @Override
    public final void onEnd() {
        int kind = this.kind;
        ActionBarHost actionBar = this.owner;
        switch (kind) {
            case 0:
                // The content view and the container are moved back to zero only when content
                // animations are enabled and a content view exists.
                if (actionBar.contentAnimationsEnabled) {
                    View contentView = actionBar.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        actionBar.container.setTranslationY(0.0F);
                    }
                }

                // 8 is View.GONE, so the hidden container no longer takes any layout space.
                actionBar.container.setVisibility(8);
                actionBar.container.setTransitioning(false);
                actionBar.currentAnimation = null;
                // The deferred callback hears that its mode is destroyed only now, after the
                // animation. Both fields are then cleared, so it is called at most once.
                actionmode.ActionCallback modeCallback = actionBar.deferredModeCallback;
                if (modeCallback != null) {
                    modeCallback.onDestroyActionMode(actionBar.deferredActionMode);
                    actionBar.deferredActionMode = null;
                    actionBar.deferredModeCallback = null;
                }

                ActionBarOverlayLayout overlayLayout = actionBar.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap animators = views.ViewHelpers.animatorMap;
                    views.InsetsHelpers.requestApplyInsets(overlayLayout);
                }
                break;
            default:
                // Visibility is left as it is here. Clearing currentAnimation marks that no
                // animation is running, and requestLayout lets the container take its final size.
                actionBar.currentAnimation = null;
                actionBar.container.requestLayout();
        }

    }
}
