// Stand-in for Google UMP's form-loading task (obfuscated c.j_2, kind 25): the loader gets a fresh
// form for the next time.
package c;

public final class j_2 implements Runnable {
    public final int kind;
    public final q6.m_2 loader;

    public j_2(int kind, q6.m_2 loader) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.d.set(new q6.i_2());
    }
}
