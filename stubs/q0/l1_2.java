// Stand-in for a merged library runnable (obfuscated q0.l1_2): runs one of several background steps.
// Kind 4 (UMP) asks the consent stand-in again (b the activity, d the success listener); the others
// are compile-only.
package q0;

public final class l1_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public l1_2(Object a, Object b, Object c, Object d, Object e, int kind, int unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            android.app.Activity activity = (android.app.Activity) b;
            com.google.android.ump.ConsentInformation.getInstance(activity).requestUpdate(activity, (session.SessionListener) d);
            return;
        }
        throw new UnsupportedOperationException();
    }
}
