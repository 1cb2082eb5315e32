// Stand-in for a measurement flag initializer (obfuscated q9_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class q9_2 {
    public static void a() {
        throw new UnsupportedOperationException();
    }
}
