package app.model;

/**
 * Parameter names of the ad analytics events.
 */
public final class EventParams {
    public static final String errorMessage = "errorMessage";
    public static final String retryAttempt = "retryAttempt";
    public static final String adUnit = "adUnit";
    public static final String adAgeSeconds = "adAgeSeconds";

    private EventParams() {
    }
}
