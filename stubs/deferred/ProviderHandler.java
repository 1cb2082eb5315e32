// Stand-in for Firebase's Deferred.DeferredHandler: told when the provider becomes available.
package deferred;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
