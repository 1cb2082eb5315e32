// Stand-in for the measurement SDK's event snapshot (obfuscated c_2): cloneable.
package com.google.android.gms.internal.measurement;

public class c_2 implements Cloneable {
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
