package app.ads;

/**
 * Told the splash ad once it is ready to show (null when there is none).
 */
public interface SplashAdListener {
    /**
     * The only method, so a lambda can implement this interface.
     */
    void b(Object ad);
}
