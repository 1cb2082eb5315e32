// Stand-in for AppCompat's ActionBarContainer: a FrameLayout that can be marked as transitioning.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
    private boolean transitioning;

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }
}
