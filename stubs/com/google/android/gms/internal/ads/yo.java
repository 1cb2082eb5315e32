// Stand-in for Google Mobile Ads' query-info generator (obfuscated yo). Compile-only.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.internal.measurement.w4_2;

public final class yo {
    public final Context context;
    public final Object format;
    public final Object request;

    public yo(Context context, Object format, Object request, Object extras, int kind) {
        this.context = context;
        this.format = format;
        this.request = request;
    }

    public void P(w4_2 callback) {
        throw new UnsupportedOperationException();
    }
}
