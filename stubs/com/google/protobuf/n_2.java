// Stand-in for protobuf's array-backed CodedOutputStream (obfuscated n_2). Compile-only.
package com.google.protobuf;

public final class n_2 {
    public n_2(byte[] buffer, int offset, int length) {
    }
}
