// Stand-in for okio's Options: a set of byte sequences to match.
package bytes;

public final class ByteSequenceOptions {
    private final ByteSequence[] values;

    private ByteSequenceOptions(ByteSequence[] values) {
        this.values = values;
    }

    public static ByteSequenceOptions of(ByteSequence... values) {
        return new ByteSequenceOptions(values.clone());
    }
}
