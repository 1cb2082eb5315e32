// Stand-in for ExoPlayer's audio-becoming-noisy controller inside Google Mobile Ads (obfuscated ba_2).
// Compile-only.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public abstract class ba_2 {
    public static Handler F;

    public abstract void d();
}
