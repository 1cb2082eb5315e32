// Stand-in for the measurement SDK's Gservices content reader (obfuscated p0_2). Compile-only:
// there is no Gservices provider here.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;

import java.util.HashMap;

public final class p0_2 {
    public final int kind;
    public final int flags;

    public p0_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    public static HashMap f(ContentResolver resolver, String[] prefixes, p0_2 options) throws r4_2 {
        throw new UnsupportedOperationException();
    }

    public static String e(ContentResolver resolver, String key) throws r4_2 {
        throw new UnsupportedOperationException();
    }
}
