// Stand-in for the measurement SDK's Gservices content address holder (obfuscated l4_2). Compile-only.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class l4_2 {
    public static Uri a;
}
