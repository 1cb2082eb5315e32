// Stand-in for okio's Buffer as Moshi's Options.of uses it. Compile-only.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served okio keeps private.
package bytes;

import java.io.IOException;

public final class Buffer {
    public long size;

    public void writeByte(int value) {
        throw new UnsupportedOperationException();
    }

    public void writeUtf8(String text, int beginIndex, int endIndex) {
        throw new UnsupportedOperationException();
    }

    public byte readByte() {
        throw new UnsupportedOperationException();
    }

    public byte[] readByteArray(long byteCount) throws IOException {
        throw new UnsupportedOperationException();
    }
}
