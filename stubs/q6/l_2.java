// Stand-in for Google UMP's form-error report (obfuscated q6.l_2): tells the dismissed listener the
// form could not be shown (kind 0 no consent information, 1 no valid response yet, 2 form not
// required, 3 form still loading).
package q6;

public final class l_2 implements Runnable {
    public final b8.a_2 listener;
    public final int kind;

    public l_2(b8.a_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.a(new b8.f_2());
    }
}
