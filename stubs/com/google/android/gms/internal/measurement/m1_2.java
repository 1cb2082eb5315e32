// Stand-in for the measurement SDK's queued registration step (obfuscated m1_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class m1_2 implements Runnable {
    public m1_2(h1_2 sdk, g1_2 wrapper, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
