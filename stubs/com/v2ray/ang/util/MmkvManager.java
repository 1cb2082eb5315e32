// Stand-in for v2rayNG's MmkvManager: the settings store (MMKV id "SETTING"), the imported server
// configs by guid in import order, the selected server and the measured delays.
package com.v2ray.ang.util;

import com.tencent.mmkv.MMKV;
import com.v2ray.ang.dto.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MmkvManager {
    public static final MmkvManager INSTANCE = new MmkvManager();

    /**
     * Memory only and lost on restart; v2rayNG keeps servers in MMKV.
     */
    private final LinkedHashMap<String, ServerConfig> servers = new LinkedHashMap<>();
    private final Map<String, Long> delays = new HashMap<>();
    private String selectedServer;

    public MMKV getSettingsStorage() {
        return MMKV.mmkvWithID("SETTING");
    }

    public synchronized List<String> decodeServerList() {
        return new ArrayList<>(servers.keySet());
    }

    public synchronized void encodeServerConfig(String guid, ServerConfig config) {
        servers.put(guid, config);
    }

    public synchronized void removeAllServer() {
        servers.clear();
    }

    public synchronized ServerConfig decodeServerConfig(String guid) {
        return guid == null ? null : servers.get(guid);
    }

    public synchronized void setSelectServer(String guid) {
        selectedServer = guid;
    }

    public synchronized String getSelectServer() {
        return selectedServer;
    }

    public synchronized void encodeServerTestDelayMillis(String guid, Long delayMillis) {
        delays.put(guid, delayMillis);
    }
}
