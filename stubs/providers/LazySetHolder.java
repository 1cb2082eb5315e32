// Stand-in for Firebase's LazySet: resolved values, or the providers still pending.
package providers;

import java.util.Set;

public final class LazySetHolder {
    public Set values;
    public Set pendingProviders;
}
