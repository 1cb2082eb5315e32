package app.settings;

import com.google.gson.annotations.SerializedName;

/**
 * SSH tunnel settings. The SerializedName names differ from the field names, e.g. portNumber reads
 * "port" and hostName reads "hostname".
 */
public class SshTunnelConfig {

    @SerializedName("hostname")
    private String hostName;

    @SerializedName("port")
    private int portNumber;

    @SerializedName("username")
    private String userName;

    @SerializedName("password")
    private String userPassword;

    @SerializedName("localPort")
    private int localPortNumber;

    @SerializedName("remoteHost")
    private String remoteHostName;

    @SerializedName("remotePort")
    private int remotePortNumber;

    @SerializedName("useCompression")
    private boolean shouldUseCompression;

    @SerializedName("useSocksProxy")
    private boolean shouldUseSocksProxy;

    @SerializedName("socksProxyHost")
    private String socksProxyHostName;

    @SerializedName("socksProxyPort")
    private int socksProxyPortNumber;

    @SerializedName("strictHostKeyChecking")
    private boolean StrictHostKeyChecking;

    @SerializedName("timeout")
    private int connectionTimeout;
}
