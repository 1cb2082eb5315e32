// Stand-in for Play services' shared availability checker (GoogleApiAvailability.getInstance()).
package availability;

public final class AvailabilityChecker extends BaseAvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
}
