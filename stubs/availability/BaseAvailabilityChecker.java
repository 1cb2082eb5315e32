// Stand-in for Play services' availability checker (GoogleApiAvailabilityLight). Compile-only: there
// are no Play services here.
package availability;

import android.content.Context;

public class BaseAvailabilityChecker {
    public int checkAvailability(Context context, int requiredVersion) {
        // Throws; Play services returns a status code.
        throw new UnsupportedOperationException();
    }
}
