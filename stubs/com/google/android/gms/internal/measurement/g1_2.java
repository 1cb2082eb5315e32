// Stand-in for the measurement SDK's event-listener wrapper (obfuscated g1_2).
package com.google.android.gms.internal.measurement;

import o8.c_2;

public final class g1_2 {
    public final c_2 listener;

    public g1_2(c_2 listener) {
        this.listener = listener;
    }
}
