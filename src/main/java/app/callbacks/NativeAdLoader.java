package app.callbacks;

import app.ads.NativeAdType;

/**
 * Loads the native ad of one slot.
 */
public interface NativeAdLoader {
    /**
     * Single-method, so callers can pass a lambda or a method reference.
     */
    void load(NativeAdType adType);
}
