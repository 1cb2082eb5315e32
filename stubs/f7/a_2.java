// Stand-in for gRPC's ChannelBuilderDefaultPortProvider (obfuscated f7.a_2): a answers the default port.
package f7;

public interface a_2 {
    int a();
}
