package app.settings;

import annotations.ConfigKey;

/**
 * SSH tunnel settings. The ConfigKey names differ from the field names, e.g. portNumber reads
 * "port" and hostName reads "hostname".
 */
public class SshTunnelConfig {

    @ConfigKey("hostname")
    private String hostName;

    @ConfigKey("port")
    private int portNumber;

    @ConfigKey("username")
    private String userName;

    @ConfigKey("password")
    private String userPassword;

    @ConfigKey("localPort")
    private int localPortNumber;

    @ConfigKey("remoteHost")
    private String remoteHostName;

    @ConfigKey("remotePort")
    private int remotePortNumber;

    @ConfigKey("useCompression")
    private boolean shouldUseCompression;

    @ConfigKey("useSocksProxy")
    private boolean shouldUseSocksProxy;

    @ConfigKey("socksProxyHost")
    private String socksProxyHostName;

    @ConfigKey("socksProxyPort")
    private int socksProxyPortNumber;

    @ConfigKey("strictHostKeyChecking")
    private boolean StrictHostKeyChecking;

    @ConfigKey("timeout")
    private int connectionTimeout;
}
