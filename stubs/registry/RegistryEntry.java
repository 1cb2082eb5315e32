// Stand-in for Glide's ResourceDecoderRegistry entry: the data class it accepts and the resource class
// it produces.
package registry;

public final class RegistryEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public RegistryEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
