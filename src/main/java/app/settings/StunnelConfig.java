package app.settings;

import java.util.Map;

import annotations.ConfigKey;

/**
 * Stunnel settings. No accessors are declared here; otherOptions maps extra option names to
 * values.
 */
public class StunnelConfig {
    @ConfigKey("hostName")
    private String hostName;

    @ConfigKey("port")
    private int port;

    @ConfigKey("acceptLocal")
    private int acceptLocal;

    @ConfigKey("pskIdentity")
    private String pskIdentity;

    @ConfigKey("pskKey")
    private String pskKey;

    @ConfigKey("otherOptions")
    private Map<String, String> otherOptions;
}
