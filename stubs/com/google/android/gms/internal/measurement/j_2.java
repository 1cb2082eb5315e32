// Stand-in for a callable value of the measurement script interpreter (obfuscated j_2). Compile-only.
package com.google.android.gms.internal.measurement;

import java.util.List;

import script.Scope;

public abstract class j_2 implements n_2 {
    public abstract n_2 a(Scope scope, List args);
}
