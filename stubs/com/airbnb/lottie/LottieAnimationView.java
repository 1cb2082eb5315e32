// Stands in for Lottie's LottieAnimationView: an ImageView that loads an animation's frame count and
// rate from its raw JSON and plays its progress over time with a real animator (see LottieValueAnimator).
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class LottieAnimationView extends ImageView {
    /** Lottie's autoplay flag: the app clears it, and nothing here plays on attach. */
    public boolean E;
    /** The drawable with the animator. */
    public final LottieDrawable A = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the animation: its duration is (op - ip) frames at fr frames a second. */
    public void setAnimation(int rawRes) {
        // Read at once on the calling thread; Lottie loads raw resources in the background.
        try (InputStream in = getResources().openRawResource(rawRes);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject composition = new JSONObject(scanner.next());
            double frames = composition.getDouble("op") - composition.getDouble("ip");
            A.animator.duration = (long) (frames * 1000 / composition.getDouble("fr"));
        } catch (Exception e) {
            throw new IllegalStateException("unreadable animation", e);
        }
        A.animator.setMinAndMaxProgress(0f, 1f);
        A.animator.setProgress(0f);
    }

    public void setRepeatCount(int count) {
        A.animator.repeatCount = count;
    }

    public void playAnimation() {
        A.animator.playAnimation();
    }

    /** resumeAnimation. */
    public void e() {
        A.animator.resumeAnimation();
    }

    public void cancelAnimation() {
        A.animator.cancelAnimation();
    }

    public void setSpeed(float speed) {
        A.animator.speed = speed;
    }

    public float getSpeed() {
        return A.animator.speed;
    }

    public void setProgress(float progress) {
        A.animator.setProgress(progress);
    }

    public float getProgress() {
        return A.animator.progress;
    }
}
