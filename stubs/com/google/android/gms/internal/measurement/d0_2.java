// Stand-in for the measurement script interpreter's loop-variable binder (obfuscated d0_2). Compile-only.
package com.google.android.gms.internal.measurement;

import script.Scope;

public interface d0_2 {
    Scope a(n_2 value);
}
