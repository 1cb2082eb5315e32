// Stand-in for protobuf's array-backed CodedOutputStream (obfuscated n_2). Compile-only.
package com.google.protobuf;

public final class n_2 {
    public final byte[] buffer;
    public final int offset;
    public final int limit;

    public n_2(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.limit = offset + length;
    }
}
