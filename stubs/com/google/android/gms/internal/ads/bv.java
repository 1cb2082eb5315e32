// Stand-in for Firebase Messaging's connectivity sync registration (obfuscated bv): b tells whether it
// should run, w is its FirebaseMessaging, a its context. Compile-only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public abstract class bv {
    public Object w;

    public abstract boolean b();

    public abstract Context a();
}
