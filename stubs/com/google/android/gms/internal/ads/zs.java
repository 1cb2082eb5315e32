// Stand-in for Google Mobile Ads' internal background executor (obfuscated zs). Compile-only.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zs {
    public static Executor b;
}
