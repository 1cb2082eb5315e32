// Stand-in for a script-defined function of the measurement interpreter (obfuscated o_2): t is its
// name. Compile-only.
package com.google.android.gms.internal.measurement;

public abstract class o_2 extends j_2 {
    public String t;
}
