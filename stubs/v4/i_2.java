// Stand-in for Firebase datatransport's TransportContext (obfuscated v4.i_2): a makes a builder.
// Compile-only.
package v4;

import h.d_2;

public final class i_2 {
    public static d_2 a() {
        // Always throws, unlike TransportContext.builder, which returns a new builder.
        throw new UnsupportedOperationException();
    }
}
