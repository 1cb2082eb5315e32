package servers;

/**
 * The protocol a ServerType runs on.
 */
public enum ProtocolType {
    /**
     * Declaration order fixes the ordinals; name() and valueOf use these names.
     */
    OpenVPN,
    StunnelOVPN,
    SshTunnelOVPN,
    V2Ray
}
