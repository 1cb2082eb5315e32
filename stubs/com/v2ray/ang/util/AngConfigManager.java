// Stand-in for v2rayNG's AngConfigManager: imports a V2Ray JSON config as a stored ServerConfig under
// a new guid (appended, or replacing the list when append is false). Answers (imported, 0).
package com.v2ray.ang.util;

import com.v2ray.ang.dto.ServerConfig;

import java.util.UUID;

import kotlin.Pair;

public final class AngConfigManager {
    public static final AngConfigManager INSTANCE = new AngConfigManager();

    public Pair<Integer, Integer> importBatchConfig(String server, String subscriptionId, boolean append) {
        ServerConfig config = server == null ? null : ServerConfig.parse(server);
        if (config == null) {
            return new Pair<>(0, 0);
        }
        if (!append) {
            MmkvManager.INSTANCE.removeAllServer();
        }
        MmkvManager.INSTANCE.encodeServerConfig(UUID.randomUUID().toString().replace("-", ""), config);
        return new Pair<>(1, 0);
    }
}
