// Stand-in for a Glide model loader around a factory (obfuscated w3.g0_2).
package w3;

public final class g0_2 implements t_2 {
    public final Object factory;

    public g0_2(Object factory) {
        this.factory = factory;
    }
}
