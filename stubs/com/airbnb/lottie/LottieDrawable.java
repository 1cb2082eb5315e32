// Stands in for Lottie's LottieDrawable: the part of the view that owns the animator.
package com.airbnb.lottie;

import j3.d_2;

public class LottieDrawable {
    /** The animator. */
    public final d_2 u = new d_2();

    /** pauseAnimation. */
    public void i() {
        u.pauseAnimation();
    }

    /** setMinAndMaxProgress. */
    public void s(float minProgress, float maxProgress) {
        u.setMinAndMaxProgress(minProgress, maxProgress);
    }
}
