// Stand-in for the measurement script interpreter's boolean value (obfuscated f_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class f_2 implements n_2 {
    public final Boolean t;

    public f_2(Boolean value) {
        this.t = value;
    }

    @Override
    public String d() {
        return String.valueOf(t);
    }

    @Override
    public Boolean i() {
        return t;
    }
}
