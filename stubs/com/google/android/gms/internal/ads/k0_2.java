// Stands in for k0_2, an obfuscated Google Mobile Ads internal options class.
package com.google.android.gms.internal.ads;

public final class k0_2 {

    public k0_2(int value) {
    }
}
