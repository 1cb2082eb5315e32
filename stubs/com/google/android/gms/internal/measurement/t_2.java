// Stand-in for the measurement script interpreter's undefined value (obfuscated t_2). Compile-only.
package com.google.android.gms.internal.measurement;

public final class t_2 implements n_2 {
    @Override
    public String d() {
        return "undefined";
    }

    @Override
    public Boolean i() {
        return false;
    }
}
