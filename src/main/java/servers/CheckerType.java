package servers;

/**
 * The "checkerType" of a server entry.
 */
public enum CheckerType {
    /**
     * Constant names are what name() and Enum.valueOf go by.
     */
    None,
    /** The HTTP connectivity check (common.CommonUtils.createChecker) after the VPN connects. */
    Http
}
