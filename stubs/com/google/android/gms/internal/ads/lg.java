// Stand-in for Google Mobile Ads' internal flag holder (obfuscated lg): j is one flag, k reads it.
// Compile-only.
package com.google.android.gms.internal.ads;

public final class lg {
    public static Flag j;

    public abstract static class Flag {
        public abstract Object k();
    }
}
