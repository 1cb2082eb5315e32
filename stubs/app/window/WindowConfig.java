// Stands in for Firebase In-App Messaging's InAppMessageLayoutConfig.
package app.window;

public class WindowConfig {
}
