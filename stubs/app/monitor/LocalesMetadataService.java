// Stand-in for AppCompat's AppLocalesMetadataHolderService (its class is looked up by name).
package app.monitor;

public final class LocalesMetadataService {
    public static int MARKER;
}
