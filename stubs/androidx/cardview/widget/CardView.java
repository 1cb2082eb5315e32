// Stand-in for AndroidX CardView: a FrameLayout with its shadow insets (v) and content padding (w);
// a(card, ...) applies the total padding.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect v = new Rect();
    public final Rect w = new Rect();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}
