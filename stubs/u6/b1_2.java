// Stand-in for the measurement service's scheduler (obfuscated u6.b1_2): y checks the calling thread.
// Compile-only.
package u6;

public abstract class b1_2 {
    public abstract void y();
}
