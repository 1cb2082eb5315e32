// Stand-in for a Google Mobile Ads internal interface (obfuscated at). Type only.
package com.google.android.gms.internal.ads;

public interface at {
}
