// Stands in for FirebaseInAppMessaging, the object Firebase In-App Messaging's headless module provides.
package app.config;

public class Config {
}
