// Stand-in for the measurement SDK's Gservices value cache (obfuscated p4_2). Compile-only.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class p4_2 {
    public final AtomicBoolean a = new AtomicBoolean();
    public HashMap b;
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    public Object g;
    public boolean h;
    public String[] i = new String[0];
    public p0_2 j;
}
