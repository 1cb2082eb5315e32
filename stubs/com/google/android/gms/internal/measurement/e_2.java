// Stand-in for the measurement script interpreter's array value (obfuscated e_2). Compile-only.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class e_2 implements n_2 {
    public final ArrayList values;

    public e_2() {
        this(new ArrayList());
    }

    public e_2(List values) {
        this.values = new ArrayList(values);
    }

    public ArrayList C() {
        return values;
    }

    public int v() {
        return values.size();
    }

    public n_2 t(int index) {
        return index < values.size() ? (n_2) values.get(index) : e;
    }

    public void z(int index, n_2 value) {
        while (values.size() <= index) {
            values.add(e);
        }
        values.set(index, value);
    }
}
