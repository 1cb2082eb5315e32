// Stand-in for a Google Mobile Ads internal error listener (obfuscated o6_2).
package com.google.android.gms.internal.ads;

public interface o6_2 {
    void l(q6_2 error);
}
