// Stand-in for Firebase In-App Messaging's layout config (obfuscated s9.i_2), the name
// app.main.MainActionHandler uses for app.window.WindowConfig.
package s9;

public final class i_2 extends app.window.WindowConfig {
}
