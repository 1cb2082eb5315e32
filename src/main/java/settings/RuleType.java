package settings;

/**
 * The "name" of a DelayMatcher: what a server-weighting rule matches on.
 */
public enum RuleType {
    /**
     * Renaming a constant changes its name() and what valueOf accepts.
     */
    ISP,
    COUNTRY,
    CPU
}
