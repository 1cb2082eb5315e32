// Stand-in for the measurement SDK's queued registration step (obfuscated m1_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class m1_2 implements Runnable {
    public final h1_2 sdk;
    public final g1_2 wrapper;
    public final int kind;

    public m1_2(h1_2 sdk, g1_2 wrapper, int kind) {
        this.sdk = sdk;
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
