// Stand-in for a merged library runnable (obfuscated n0.a_2), here Volley's response delivery.
// Compile-only.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served Volley keeps private.
package n0;

public final class a_2 implements Runnable {
    public final Object request;
    public final Object response;
    public final Object next;
    public final int kind;

    public a_2(Object request, Object response, Object next, int kind, int unused) {
        this.request = request;
        this.response = response;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
