// Stand-in for a Google Mobile Ads internal network error (obfuscated q6_2). Type only.
package com.google.android.gms.internal.ads;

public class q6_2 {
}
