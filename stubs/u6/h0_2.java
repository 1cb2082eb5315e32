// Stand-in for the measurement service's loggers by level (obfuscated u6.h0_2). Compile-only.
package u6;

public abstract class h0_2 {
    public i0_2 z;
    public i0_2 A;
    public i0_2 B;
    public i0_2 C;
    public i0_2 D;
    public i0_2 E;
    public i0_2 F;
    public i0_2 G;
    public i0_2 H;
}
