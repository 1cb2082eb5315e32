// Stand-in for ExoPlayer's player inside Google Mobile Ads (obfuscated jb_2). Compile-only.
package com.google.android.gms.internal.ads;

public abstract class jb_2 {
    public static int I;

    public abstract void c(int reason);
}
