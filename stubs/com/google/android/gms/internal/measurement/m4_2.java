// Stand-in for the holder of the measurement SDK's Gservices cache (obfuscated m4_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static final p4_2 a = new p4_2();
}
