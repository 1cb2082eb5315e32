// Stand-in for AndroidX Toolbar on the platform Toolbar: its menu view (t) and menu host helper (c0).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

public class Toolbar extends android.widget.Toolbar {
    public ActionMenuView t;
    public MenuHostHelper c0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
