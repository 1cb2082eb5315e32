// Stands in for Lottie's LottieValueAnimator: runs the animation's progress over its min..max range
// at its speed (negative plays backwards) with a platform ValueAnimator, and tells its listeners
// when it starts, repeats, is cancelled and ends.
package com.airbnb.lottie.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class LottieValueAnimator {
    public boolean running;
    public float speed = 1f;
    public float minProgress = 0f;
    public float maxProgress = 1f;
    public float progress = 0f;
    /** Duration of the whole animation (0..1), in milliseconds. */
    public long duration = 1000;
    public int repeatCount;

    private final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<>();
    private ValueAnimator animator;
    private boolean cancelling;

    public void addListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    public void setMinAndMaxProgress(float min, float max) {
        minProgress = min;
        maxProgress = max;
        setProgress(progress);
    }

    public void setProgress(float value) {
        progress = Math.max(minProgress, Math.min(maxProgress, value));
    }

    /** Plays from the start of the range (its end when backwards). */
    public void playAnimation() {
        progress = speed < 0 ? maxProgress : minProgress;
        run();
    }

    /** Goes on from the current progress (from the start again when at the end); running: no change. */
    public void resumeAnimation() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
            running = true;
            return;
        }
        if (running) {
            return;
        }
        float end = speed < 0 ? minProgress : maxProgress;
        if (progress == end) {
            progress = speed < 0 ? maxProgress : minProgress;
        }
        run();
    }

    public void pauseAnimation() {
        if (animator != null && running) {
            animator.pause();
            running = false;
        }
    }

    public void cancelAnimation() {
        if (animator != null) {
            boolean wasRunning = running;
            stop();
            if (wasRunning) {
                // Cancel is reported only while running here; Lottie reports it on every cancel.
                for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationCancel(animator);
                }
            }
        }
    }

    private void stop() {
        cancelling = true;
        animator.cancel();
        cancelling = false;
        running = false;
    }

    private void run() {
        if (animator != null) {
            stop();
        }
        float end = speed < 0 ? minProgress : maxProgress;
        ValueAnimator next = ValueAnimator.ofFloat(progress, end);
        next.setInterpolator(new LinearInterpolator());
        // Speed 0 ends at once here; in Lottie a zero speed holds the frame.
        next.setDuration(speed == 0 ? 0 : (long) (duration * Math.abs(end - progress) / Math.abs(speed)));
        next.setRepeatCount(repeatCount);
        next.addUpdateListener(update -> progress = (Float) update.getAnimatedValue());
        next.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationRepeat(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelling) {
                    return;
                }
                running = false;
                for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animator = next;
        running = true;
        next.start();
    }
}
