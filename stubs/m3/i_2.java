// Stands in for Volley's Request (obfuscated m3.i_2): a adds a log marker, x is its lock, D marks a
// delivered response. Compile-only.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package m3;

public class i_2 {
    public final Object x = new Object();
    public boolean D;

    public void a(String marker) {
    }
}
