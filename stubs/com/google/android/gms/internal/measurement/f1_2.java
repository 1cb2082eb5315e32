// Stand-in for the measurement SDK's receiver helper (obfuscated f1_2). Compile-only.
package com.google.android.gms.internal.measurement;

import android.content.Intent;

public class f1_2 {
    public static void a(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
