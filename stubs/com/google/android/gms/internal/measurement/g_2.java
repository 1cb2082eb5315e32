// Stand-in for the measurement script interpreter's number value (obfuscated g_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class g_2 implements n_2 {
    public final Double t;

    public g_2(Double value) {
        this.t = value;
    }

    @Override
    public Double c() {
        return t;
    }

    @Override
    public String d() {
        return String.valueOf(t);
    }

    @Override
    public Boolean i() {
        return t != 0 && !t.isNaN();
    }
}
