// Stand-in for a merged holder of two values (obfuscated h0.c_2).
package h0;

public class c_2 {
    public Object v;
    public Object w;
}
