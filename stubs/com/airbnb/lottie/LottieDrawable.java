// Stands in for Lottie's LottieDrawable: the part of the view that owns the animator.
package com.airbnb.lottie;

import com.airbnb.lottie.utils.LottieValueAnimator;

public class LottieDrawable {
    public final LottieValueAnimator animator = new LottieValueAnimator();

    /** pauseAnimation. */
    public void i() {
        animator.pauseAnimation();
    }

    /** setMinAndMaxProgress. */
    public void s(float minProgress, float maxProgress) {
        animator.setMinAndMaxProgress(minProgress, maxProgress);
    }
}
