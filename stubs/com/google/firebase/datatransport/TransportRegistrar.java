// Stand-in for Firebase's TransportRegistrar (its component factories a, b, c). Compile-only.
package com.google.firebase.datatransport;

import androidx.appcompat.widget.n4_2;

public class TransportRegistrar {
    public static Object a(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object b(n4_2 container) {
        throw new UnsupportedOperationException();
    }

    public static Object c(n4_2 container) {
        throw new UnsupportedOperationException();
    }
}
