// Stand-in for Firebase's Lazy (obfuscated q8.o_2): get makes the value on first use. Compile-only.
package q8;

public abstract class o_2 {
    public abstract Object get();
}
