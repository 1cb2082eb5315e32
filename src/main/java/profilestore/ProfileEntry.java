package profilestore;

/**
 * A server's profile in the V2Ray core's store.
 */
public final class ProfileEntry {
    /**
     * Fixed at construction; nothing else identifies the profile here.
     */
    public final String guid;

    public ProfileEntry(String guid) {
        this.guid = guid;
    }
}
