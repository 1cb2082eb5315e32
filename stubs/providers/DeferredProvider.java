// Stand-in for Firebase's OptionalProvider: its delegate (EMPTY_PROVIDER until set) and pending handler.
package providers;

import deferred.ProviderHandler;
import deferred.ValueProvider;

public final class DeferredProvider {
    public static final ValueProvider EMPTY_PROVIDER = () -> null;
    public ValueProvider delegate = EMPTY_PROVIDER;
    public ProviderHandler handler;
}
