// Stand-in for the measurement SDK's dynamite wrapper (obfuscated h1_2): log tag a, registered
// listeners e, service i, and f to queue work. Compile-only.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public abstract class h1_2 {
    public String a;
    public final List e = new ArrayList();
    public Service i;

    public abstract void f(Runnable work);

    public interface Service {
        void registerOnMeasurementEventListener(g1_2 listener) throws RemoteException;
    }
}
