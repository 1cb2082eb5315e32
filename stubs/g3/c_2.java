// Stand-in for Google UMP's success listener of a retried consent request (obfuscated g3.c_2, kind
// 22): the retry is over.
package g3;

import session.SessionListener;

public final class c_2 implements SessionListener {
    public final int kind;
    public final q6.u0_2 info;

    public c_2(int kind, q6.u0_2 info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void a() {
        info.b(false);
    }
}
