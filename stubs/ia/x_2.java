// Stand-in for a merged Crashlytics report-part builder (obfuscated ia.x_2): fields t-w, built by d or
// b. Compile-only.
package ia;

public final class x_2 {
    public final int kind;
    public Object t;
    public Object u;
    public Object v;
    public Object w;

    public x_2(int kind) {
        this.kind = kind;
    }

    public Object d() {
        throw new UnsupportedOperationException();
    }

    public Object b() {
        throw new UnsupportedOperationException();
    }
}
