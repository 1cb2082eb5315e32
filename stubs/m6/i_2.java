// Stand-in for Play services' App Set ID client (obfuscated m6.i_2): b is its fallback. Compile-only.
package m6;

public abstract class i_2 {
    public Fallback b;

    public abstract static class Fallback {
        public abstract Object a();
    }
}
