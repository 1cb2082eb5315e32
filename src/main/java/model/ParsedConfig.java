package model;

import app.settings.ConnectionState;

import annotations.ConfigKey;

import config.RemoteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The data document a provider delivers: the remote settings it inherits, plus one hidden key per
 * server that NativeHelper resolves into that server's entry.
 */
public class ParsedConfig extends RemoteConfig {
    @ConfigKey("serverKeys")
    private List<String> serverKeys;

    /**
     * Transient, so Gson neither reads nor writes these; only setStates fills them.
     */
    public transient List<ConnectionState> servers;
    public transient Map<Integer, ConnectionState> statesByIndex;
    public transient Map<UUID, Integer> indexByUuid;

    public List<String> getServerKeys() {
        return serverKeys;
    }

    public List<ConnectionState> getServers() {
        return servers;
    }

    /**
     * Keeps the resolved servers and indexes them by position and by id.
     */
    public void setStates(final List<ConnectionState> states) {
        servers = states;
        statesByIndex = new HashMap<>();
        indexByUuid = new HashMap<>();
        // Position i maps both ways; with duplicate ids indexByUuid keeps the later position, and
        // a null list throws.
        for (int i = 0; i < states.size(); i++) {
            statesByIndex.put(i, states.get(i));
            indexByUuid.put(states.get(i).id, i);
        }
    }
}
