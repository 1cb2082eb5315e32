// Stand-in for a group of commands of the measurement script interpreter (obfuscated s_2): b is the
// group, a its commands. Compile-only: the static helpers are never reached in this app.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;

import script.Scope;

public final class s_2 extends u_2 {
    public final int b;
    public final ArrayList a = new ArrayList();

    public s_2(int group) {
        this.b = group;
    }

    public void a(String name) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }

    public static n_2 b(d0_2 binder, Iterator values, n_2 body) {
        throw new UnsupportedOperationException();
    }

    public static o_2 c(Scope scope, ArrayList args) {
        throw new UnsupportedOperationException();
    }

    public static boolean d(n_2 left, n_2 right) {
        throw new UnsupportedOperationException();
    }

    public static boolean e(n_2 left, n_2 right) {
        throw new UnsupportedOperationException();
    }

    public static boolean f(n_2 left, n_2 right) {
        throw new UnsupportedOperationException();
    }
}
