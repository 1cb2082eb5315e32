// Stand-in for Glide's ModelLoaderFactory (obfuscated w3.u_2): t = build, f = teardown.
package w3;

public interface u_2 {
    t_2 t(b0_2 factory);

    void f();
}
