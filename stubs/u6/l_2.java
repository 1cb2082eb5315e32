// Stand-in for a merged Crashlytics report-part builder (obfuscated u6.l_2): fields t-v, built by j.
// Compile-only.
package u6;

public final class l_2 {
    public final int kind;
    public Object t;
    public Object u;
    public Object v;

    public l_2(int kind) {
        this.kind = kind;
    }

    public Object j() {
        throw new UnsupportedOperationException();
    }
}
