// Stand-in for Play services' base connection callbacks (obfuscated d6.b_2).
package d6;

public interface b_2 {
    void b0(int cause);

    void c0();
}
