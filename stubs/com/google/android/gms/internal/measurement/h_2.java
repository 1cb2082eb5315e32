// Stand-in for the measurement script interpreter's control value (obfuscated h_2): u is "return",
// "break" or "continue". Compile-only.
package com.google.android.gms.internal.measurement;

public final class h_2 implements n_2 {
    public final String u;
    public final n_2 v;

    public h_2(String type, n_2 value) {
        this.u = type;
        this.v = value;
    }
}
