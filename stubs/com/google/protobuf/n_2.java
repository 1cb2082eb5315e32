// Stand-in for protobuf's array-backed CodedOutputStream (obfuscated n_2). Compile-only.
// Kept by hand: callers reach renamed members (public fields, one-letter methods) that
// the served protobuf keeps private.
package com.google.protobuf;

public final class n_2 {
    public n_2(byte[] buffer, int offset, int length) {
    }
}
