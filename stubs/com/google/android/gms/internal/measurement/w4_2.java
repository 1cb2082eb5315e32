// Stand-in for a merged measurement/Glide helper (obfuscated w4_2): u and v hold its two parts, t/s/g
// are the grouped map's removeLast/put/get. Compile-only.
package com.google.android.gms.internal.measurement;

public final class w4_2 {
    public final int kind;
    public Object u;
    public Object v;

    public w4_2(int kind) {
        this.kind = kind;
    }

    public Object t() {
        throw new UnsupportedOperationException();
    }

    public void s(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public Object g(Object key) {
        throw new UnsupportedOperationException();
    }
}
