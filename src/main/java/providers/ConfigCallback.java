package providers;

import model.ParsedConfig;

/**
 * Receives the data document, or null when none could be had.
 */
public interface ConfigCallback {
    /**
     * Can run before the load call returns, when a document is cached.
     */
    void deliver(ParsedConfig config);
}
