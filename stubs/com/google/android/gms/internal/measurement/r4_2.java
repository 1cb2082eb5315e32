// Stand-in for the measurement SDK's Gservices read failure (obfuscated r4_2).
package com.google.android.gms.internal.measurement;

public final class r4_2 extends Exception {
}
