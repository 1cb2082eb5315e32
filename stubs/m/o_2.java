// Stand-in for AppCompat's MenuBuilder (obfuscated m.o_2): k is the root menu, c closes it.
package m;

public class o_2 {
    public o_2 k() {
        return this;
    }

    public void c(boolean closeAll) {
    }
}
