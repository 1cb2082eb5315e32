// Stand-in for okio's ByteString: an immutable byte sequence.
package bytes;

public final class ByteSequence {
    public static final Object Companion = new Object();
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data;
    }
}
