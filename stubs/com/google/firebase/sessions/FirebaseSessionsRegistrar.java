// Stand-in for Firebase Sessions' registrar (its component factories a to f). Compile-only.
package com.google.firebase.sessions;

import androidx.appcompat.widget.n4_2;

public class FirebaseSessionsRegistrar {
    public static Object a(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object b(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object c(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object d(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object e(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object f(n4_2 container) {
        throw new UnsupportedOperationException();
    }
}
