// Stand-in for v2rayNG's ServerConfig: one imported V2Ray config; its proxy outbound gives the
// server address and port (the first vnext or servers entry of the outbound tagged "proxy", else
// of the first outbound).
package com.v2ray.ang.dto;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ServerConfig {
    private final ProxyOutbound proxyOutbound;

    private ServerConfig(ProxyOutbound proxyOutbound) {
        this.proxyOutbound = proxyOutbound;
    }

    /** Reads a V2Ray JSON config; null when it is not one or has no proxy server. */
    public static ServerConfig parse(String config) {
        try {
            JsonArray outbounds = JsonParser.parseString(config).getAsJsonObject().getAsJsonArray("outbounds");
            JsonObject proxy = outbounds.get(0).getAsJsonObject();
            for (JsonElement outbound : outbounds) {
                JsonElement tag = outbound.getAsJsonObject().get("tag");
                if (tag != null && "proxy".equals(tag.getAsString())) {
                    proxy = outbound.getAsJsonObject();
                }
            }
            JsonObject settings = proxy.getAsJsonObject("settings");
            JsonArray servers = settings.has("vnext") ? settings.getAsJsonArray("vnext") : settings.getAsJsonArray("servers");
            JsonObject server = servers.get(0).getAsJsonObject();
            return new ServerConfig(new ProxyOutbound(server.get("address").getAsString(), server.get("port").getAsInt()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public ProxyOutbound getProxyOutbound() {
        return proxyOutbound;
    }

    public static class ProxyOutbound {
        private final String serverAddress;
        private final int serverPort;

        ProxyOutbound(String serverAddress, int serverPort) {
            this.serverAddress = serverAddress;
            this.serverPort = serverPort;
        }

        public String getServerAddress() {
            return serverAddress;
        }

        public int getServerPort() {
            return serverPort;
        }
    }
}
