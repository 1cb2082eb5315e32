// Stand-in for okio's ByteString: an immutable byte sequence.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served okio keeps private.
package bytes;

public final class ByteSequence {
    public static final Object Companion = new Object();
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
