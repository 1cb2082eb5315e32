package db;

/**
 * Something that loads a data document and reports it to a LoadCallback.
 */
public interface ConfigLoader {
    /**
     * Must call exactly one callback method, once; FetchChain advances on each call.
     */
    void load(LoadCallback callback);
}
