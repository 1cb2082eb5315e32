// Stand-in for AndroidX's font-loaded callback runnable. Compile-only.
package fonts;

public final class FontResultRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final Object value;
    public final int kind;

    public FontResultRunnable(Object owner, Object callback, Object value, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
