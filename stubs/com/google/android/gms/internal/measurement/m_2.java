// Stand-in for the measurement script interpreter's object value (obfuscated m_2). Compile-only.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class m_2 implements i_2 {
    public final Map values = new HashMap();

    @Override
    public n_2 o(String name) {
        return values.containsKey(name) ? (n_2) values.get(name) : e;
    }

    @Override
    public void n(String name, n_2 value) {
        values.put(name, value);
    }
}
