// Stand-in for the measurement service's logging owner (obfuscated u6.w0_2). Compile-only.
package u6;

public abstract class w0_2 {
    public abstract h0_2 j();
}
