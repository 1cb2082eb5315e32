// Stand-in for ExoPlayer's telephony callback inside Google Mobile Ads (obfuscated gt0).
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public final class gt0 extends TelephonyCallback {
    public gt0(lu0 observer) {
    }
}
