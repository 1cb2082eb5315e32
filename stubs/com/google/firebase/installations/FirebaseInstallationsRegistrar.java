// Stand-in for Firebase Installations' registrar (its component factory a). Compile-only.
package com.google.firebase.installations;

import androidx.appcompat.widget.n4_2;

public class FirebaseInstallationsRegistrar {
    public static Object a(n4_2 container) {
        throw new UnsupportedOperationException();
    }
}
