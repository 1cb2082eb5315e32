package db;

import model.ParsedConfig;

/**
 * Told once whether a load produced a data document.
 */
public interface LoadCallback {
    /**
     * config may be null; RemoteConfigLoader reports success that way.
     */
    void onLoaded(ParsedConfig config);

    void onFailed();
}
