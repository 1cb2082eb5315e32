// Stand-in for merged Play services helpers (obfuscated y5_2): t tells a right-to-left layout, l makes
// a failed task (compile-only). a and b are the app's default lists merged into this class (a: the HTTP
// connection-checker URLs, b: the IP-detail endpoints); this tree lacks their values, so both are empty.
package com.google.android.gms.internal.measurement;

import android.view.View;

public final class y5_2 {
    public static final String[] a = {};
    public static final String[] b = {};

    public static boolean t(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static z6.h_2 l(Exception exception) {
        throw new UnsupportedOperationException();
    }
}
