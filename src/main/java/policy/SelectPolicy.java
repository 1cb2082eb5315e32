package policy;

/**
 * How servers or loading messages are picked. The random policies sit at ordinals 1 and 3, the
 * two SplashFragment treats apart.
 */
public enum SelectPolicy {
    /**
     * Ordinals follow declaration order; inserting a constant moves the random ones.
     */
    FIRST_SELECT,
    RANDOM,
    FIRST_SELECT_GROUPED,
    RANDOM_GROUPED
}
