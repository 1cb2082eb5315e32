// Stand-in for AndroidX ActionMenuView: a LinearLayout with its menu presenter (M).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public n_2 M;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
