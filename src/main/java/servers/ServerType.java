package servers;

/**
 * The "type" of a server entry.
 */
public enum ServerType {
    /**
     * Ordinals follow declaration order; names are what name() and valueOf match.
     */
    OpenVPN,
    StunnelOVPN,
    SshTunnelOVPN,
    V2Ray,
    V2RayCustom,
    V2RayCustomTemplate,
    V2RayAdServer,
    V2RayCustomAdServer,
    V2RayCustomTemplateAdServer
}
