// Stand-in for Google UMP's per-app component (obfuscated q6.c_2): e provides the privacy-options
// form loader (q6.m_2), h the consent information (q6.u0_2) read from the consent stand-in.
package q6;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

public final class c_2 {
    private final m_2 loader = new m_2();
    public final o0_2 e = () -> loader;
    public final o0_2 h;

    private c_2(Context context) {
        h = () -> new u0_2(ConsentInformation.getInstance(context).store);
    }

    public static c_2 a(Context context) {
        return new c_2(context);
    }
}
