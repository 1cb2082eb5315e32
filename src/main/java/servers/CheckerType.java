package servers;

/**
 * The "checkerType" of a server entry.
 */
public enum CheckerType {
    None
}
