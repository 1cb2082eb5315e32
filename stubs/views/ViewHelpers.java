// Stand-in for androidx.core's ViewCompat statics: the animator map and animate(view). Compile-only.
package views;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelpers {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    public static ViewFadeAnimator animate(View view) {
        // Always throws and never fills animatorMap, unlike ViewCompat, which returns an animator.
        throw new UnsupportedOperationException();
    }
}
