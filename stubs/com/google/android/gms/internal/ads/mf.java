// Stand-in for Google Mobile Ads' internal flags (obfuscated mf): a loads them, x9 is one flag.
// Compile-only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mf {
    public static if__2 x9;

    public static void a(Context context) {
        throw new UnsupportedOperationException();
    }
}
