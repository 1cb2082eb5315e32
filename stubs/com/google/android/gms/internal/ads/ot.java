// Stand-in for a Google Mobile Ads internal error receiver (obfuscated ot). Compile-only.
package com.google.android.gms.internal.ads;

public interface ot {
    void c(q6_2 error);
}
