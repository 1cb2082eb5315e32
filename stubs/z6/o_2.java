// Stand-in for Play services' Task implementation (obfuscated z6.o_2): d = cancelled.
package z6;

public abstract class o_2 extends h_2 {
    public boolean d;
}
