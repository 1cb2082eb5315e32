// Stand-in for a Google Mobile Ads internal flag (obfuscated if_). Type only.
package com.google.android.gms.internal.ads;

public final class if__2 {
}
