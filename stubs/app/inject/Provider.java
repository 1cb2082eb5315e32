// Stands in for javax.inject.Provider as repackaged inside Firebase In-App Messaging.
package app.inject;

public interface Provider {
    Object get();
}
