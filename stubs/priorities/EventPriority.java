// Stand-in for Firebase datatransport's Priority.
package priorities;

public enum EventPriority {
    HIGHEST
}
