package model;

/**
 * A server entry of the server data.
 */
public interface ServerEntry {
}
