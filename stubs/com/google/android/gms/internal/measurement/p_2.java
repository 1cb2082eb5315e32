// Stand-in for the measurement script interpreter's string value (obfuscated p_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class p_2 implements n_2 {
    public final String t;

    public p_2(String value) {
        this.t = value;
    }

    @Override
    public String d() {
        return t;
    }

    @Override
    public Boolean i() {
        return !t.isEmpty();
    }
}
