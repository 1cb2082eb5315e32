// Stand-in for Firebase A/B Testing's registrar (its component factory a). Compile-only.
package com.google.firebase.abt.component;

import androidx.appcompat.widget.n4_2;

public class AbtRegistrar {
    public static Object a(n4_2 container) {
        throw new UnsupportedOperationException();
    }
}
