package app.common;

/**
 * The kind of server selection saved by ServerSelectionPrefs. The _NEXT variants are stored as
 * their base kind in auto mode.
 */
public enum DefaultSelection {
    Optimal,
    Fastest,
    UserSelected,
    _NEXT_OPTIMAL,
    _NEXT_FASTEST
}
