// Stands in for Firebase In-App Messaging's InflaterConfigModule.
package app.screen;

public class ScreenModule {
}
