// Stands in for Firebase In-App Messaging's InAppMessage.
package app.resources;

public class AppResources {
}
