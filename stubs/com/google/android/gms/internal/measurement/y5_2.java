// Stand-in for merged Play services helpers (obfuscated y5_2): t tells a right-to-left layout, l makes
// a failed task (compile-only).
package com.google.android.gms.internal.measurement;

import android.view.View;

public final class y5_2 {
    public static boolean t(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static z6.h_2 l(Exception exception) {
        throw new UnsupportedOperationException();
    }
}
