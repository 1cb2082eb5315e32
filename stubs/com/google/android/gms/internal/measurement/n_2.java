// Stand-in for a value of the measurement SDK's script interpreter (obfuscated n_2), as
// app.util.DispatchHolder and app.media.DataHolder use it. Compile-only.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.List;

import script.Scope;

public interface n_2 {
    n_2 e = new t_2();
    n_2 f = new Null();
    n_2 g = new h_2("continue", e);
    n_2 h = new h_2("break", e);
    n_2 i = new h_2("return", e);
    n_2 j = new f_2(true);
    n_2 k = new f_2(false);

    default Double c() {
        throw new UnsupportedOperationException();
    }

    default String d() {
        throw new UnsupportedOperationException();
    }

    default Iterator f() {
        throw new UnsupportedOperationException();
    }

    default Boolean i() {
        throw new UnsupportedOperationException();
    }

    default n_2 s(String name, Scope scope, List args) {
        throw new UnsupportedOperationException();
    }

    final class Null implements n_2 {
        @Override
        public String d() {
            return "null";
        }

        @Override
        public Boolean i() {
            return false;
        }
    }
}
