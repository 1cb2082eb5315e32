package app.json;

/**
 * Marker interface with no members.
 */
public interface JsonValue {
}
