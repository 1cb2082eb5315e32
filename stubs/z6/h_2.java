// Stand-in for Play services' Task (obfuscated z6.h_2): i = successful, f = its exception.
package z6;

public abstract class h_2 {
    public abstract boolean i();

    public abstract Exception f();
}
