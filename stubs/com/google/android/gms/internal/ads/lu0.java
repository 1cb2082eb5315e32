// Stand-in for ExoPlayer's network type observer inside Google Mobile Ads (obfuscated lu0): f reports a
// network type. Compile-only.
package com.google.android.gms.internal.ads;

public class lu0 {
    public static void f(int networkType, lu0 observer) {
        throw new UnsupportedOperationException();
    }
}
