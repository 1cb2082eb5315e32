/*
 * Listens to the connecting screen's first animation and, when it ends, swaps in the looping
 * rocket animation; the start, cancel and repeat callbacks do nothing.
 */
package app.ui;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnoza.megavpn.R;

public final class RocketAnimationListener implements Animator.AnimatorListener
{
    public final ConnectingFragment fragment;

    public RocketAnimationListener(final ConnectingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(final Animator animation)
    {
    }

    /**
     * Removes every listener, this one included, before switching, so events from the new
     * animation do not run this switch again; a repeat count of -1 makes the rocket repeat without
     * end.
     */
    @Override
    public final void onAnimationEnd(final Animator animation)
    {
        ((LottieAnimationView) fragment.binding.content).A.animator.removeAllListeners();
        ((LottieAnimationView) fragment.binding.content).setAnimation(R.raw.boost_rocket);
        ((LottieAnimationView) fragment.binding.content).setRepeatCount(-1);
        ((LottieAnimationView) fragment.binding.content).e();
    }

    @Override
    public final void onAnimationCancel(final Animator animation)
    {
    }

    @Override
    public final void onAnimationRepeat(final Animator animation)
    {
    }
}
