// Stand-in for Google Mobile Ads' AdLoadCallback (obfuscated o61): d = onAdLoaded, c = onAdFailedToLoad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class o61 {
    public void d(Object ad) {
    }

    public void c(LoadAdError error) {
    }
}
