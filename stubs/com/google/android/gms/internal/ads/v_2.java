// Stand-in for AppCompat's TwilightCalculator (obfuscated v_2): a computes sunrise/sunset for a place
// and time into a (sunset), b (sunrise) and c (1 = night). Compile-only.
package com.google.android.gms.internal.ads;

public final class v_2 {
    public static v_2 e;
    public long a;
    public long b;
    public int c;

    public void a(double latitude, double longitude, long time) {
        throw new UnsupportedOperationException();
    }
}
