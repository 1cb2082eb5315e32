package app.ads;

/**
 * Told that no splash ad will be shown.
 */
public interface NoSplashAdListener {
    /**
     * The only method, so a lambda can implement this interface.
     */
    void e();
}
