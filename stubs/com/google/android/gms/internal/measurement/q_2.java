// Stand-in for a command node of the measurement script interpreter (obfuscated q_2): t is the
// command name, u its arguments. Compile-only.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public final class q_2 implements n_2 {
    public String t;
    public ArrayList u;
}
