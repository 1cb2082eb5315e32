// Stand-in for AppCompat's ActionBarOverlayLayout: a plain FrameLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ActionBarOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
