package app.callbacks;

/**
 * A request that only keeps the loaded ad in the cache for a later show.
 */
public final class PreloadOnlyCallback extends AdDisplayCallback {
}
