// Stands in for AndroidX DrawerLayout: a frame whose children with a start/end layout_gravity are
// drawers, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /** The drawer child at that edge, or null. */
    public View findDrawerWithGravity(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (edge != 0 && drawerEdge(child) == edge) {
                return child;
            }
        }
        return null;
    }

    /**
     * No slide and no drawer check, unlike AndroidX.
     */
    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    /**
     * Ignores animate; AndroidX slides the drawer out.
     */
    public void closeDrawer(View drawer, boolean animate) {
        drawer.setVisibility(GONE);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerEdge(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    private int drawerEdge(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return gravity != LayoutParams.UNSPECIFIED_GRAVITY && (edge == Gravity.LEFT || edge == Gravity.RIGHT) ? edge : 0;
    }
}
