// Stands in for Dagger's Preconditions (checkNotNullFromProvides), as used by Firebase In-App Messaging's providers.
package app.core;

public final class Checks {

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
