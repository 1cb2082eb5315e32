// Stand-in for the measurement script interpreter's property holder (obfuscated i_2): o reads and
// n writes a named property. Compile-only.
package com.google.android.gms.internal.measurement;

public interface i_2 extends n_2 {
    n_2 o(String name);

    void n(String name, n_2 value);
}
