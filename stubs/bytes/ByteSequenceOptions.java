// Stand-in for okio's Options: a set of byte sequences to match.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served okio keeps private.
package bytes;

public final class ByteSequenceOptions {
    private final ByteSequence[] values;

    private ByteSequenceOptions(ByteSequence[] values) {
        this.values = values;
    }

    public static ByteSequenceOptions of(ByteSequence... values) {
        // No checks; okio rejects empty and duplicate options.
        return new ByteSequenceOptions(values.clone());
    }
}
