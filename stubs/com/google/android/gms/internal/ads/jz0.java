// Stand-in for ExoPlayer's Util inside Google Mobile Ads (obfuscated jz0): a is the SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class jz0 {
    public static final int a = Build.VERSION.SDK_INT;
}
