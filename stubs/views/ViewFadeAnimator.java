// Stand-in for androidx.core's ViewPropertyAnimatorCompat: alpha, cancel and the end listener.
// Compile-only.
package views;

import animation.AnimationListenerBase;

public abstract class ViewFadeAnimator {
    public abstract ViewFadeAnimator alpha(float value);

    public abstract void cancel();

    public abstract ViewFadeAnimator setListener(AnimationListenerBase listener);
}
