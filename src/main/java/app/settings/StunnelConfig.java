package app.settings;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Stunnel settings. No accessors are declared here; otherOptions maps extra option names to
 * values.
 */
public class StunnelConfig {
    @SerializedName("hostName")
    private String hostName;

    @SerializedName("port")
    private int port;

    @SerializedName("acceptLocal")
    private int acceptLocal;

    @SerializedName("pskIdentity")
    private String pskIdentity;

    @SerializedName("pskKey")
    private String pskKey;

    @SerializedName("otherOptions")
    private Map<String, String> otherOptions;
}
