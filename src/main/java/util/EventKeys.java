package util;

/**
 * Names of the analytics event parameters.
 */
public final class EventKeys {
    /**
     * These strings are the parameter names as logged. Renaming one separates new data from what
     * was logged under the old name, and two constants with one string would merge their
     * parameters.
     */
    public static final String EVENT_KIND = "event_kind";
    public static final String FORCE_UPDATE = "force_update";
    public static final String SERVER_NAME = "server_name";
    public static final String SERVER_NUMBER = "server_number";
    public static final String PROTOCOL_NAME = "protocol_name";
    public static final String IS_CONNECTED = "is_connected";
    public static final String SORT_MODE = "sort_mode";
    public static final String OPTION_SELECTED = "option_selected";
    public static final String AD_ALLOWED = "ad_allowed";
    public static final String AD_REQUESTED = "ad_requested";
    public static final String AD_SHOWN = "ad_shown";
    public static final String CONFIG_ID = "config_id";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String RETRY_ATTEMPT = "retry_attempt";
    public static final String AD_AGE_SECONDS = "ad_age_seconds";
}
