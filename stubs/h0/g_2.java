// Stand-in for androidx.core's FontInfo (obfuscated h0.g_2): weight b and italic c.
package h0;

public class g_2 {
    public int b;
    public boolean c;
}
