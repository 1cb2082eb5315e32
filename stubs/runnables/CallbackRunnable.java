// Stand-in for AndroidX's font-failed callback runnable (a merged lambda). Compile-only.
package runnables;

public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int resultCode;
    public final int kind;

    public CallbackRunnable(Object owner, Object callback, int resultCode, int kind, int unused) {
        this.owner = owner;
        this.callback = callback;
        this.resultCode = resultCode;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
