// Stand-in for AppCompat's ActionMenuPresenter (obfuscated n_2): its callback (x), its own menu (v),
// the opened submenu's item id (R); f tells whether the overflow is showing. Compile-only.
package androidx.appcompat.widget;

import m.b0_2;
import m.o_2;

public abstract class n_2 {
    public b0_2 x;
    public o_2 v;
    public int R;

    public abstract boolean f();
}
