// Stand-in for Play services' ConnectionCallbacks (obfuscated c6.d_2): b0 = suspended, c0 = connected.
package c6;

public interface d_2 {
    void b0(int cause);

    void c0();
}
