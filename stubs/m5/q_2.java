// Stand-in for Google Mobile Ads' client settings (obfuscated m5.q_2): c reads a flag. Compile-only.
package m5;

import com.google.android.gms.internal.ads.if__2;

public abstract class q_2 {
    public static q_2 d;
    public Flags c;

    public abstract static class Flags {
        public abstract Object a(if__2 flag);
    }
}
