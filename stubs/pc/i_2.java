// Stand-in for gRPC's OkHttpChannelBuilder (obfuscated pc.i_2): g is its negotiation type, TLS or
// plaintext. Compile-only.
package pc;

public class i_2 {
    public int g;
}
