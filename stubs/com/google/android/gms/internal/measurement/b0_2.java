// Stand-in for a loop-variable binder of the measurement script interpreter (obfuscated b0_2).
// Compile-only.
package com.google.android.gms.internal.measurement;

import script.Scope;

public final class b0_2 implements d0_2 {
    public final Scope scope;
    public final String name;
    public final int kind;

    public b0_2(Scope scope, String name, int kind) {
        this.scope = scope;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Scope a(n_2 value) {
        throw new UnsupportedOperationException();
    }
}
