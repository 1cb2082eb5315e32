package common;

/**
 * What an ad-targeting rule matches on.
 */
public enum DelayMatcherType {
    COUNTRY,
    ISP,
    CARRIER
}
