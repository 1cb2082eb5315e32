// Stand-in for an R8-merged Firebase class (obfuscated ia.s_2), here as Crashlytics' build-id-mapping
// builder (a arch, b library name, c build id; a() builds); Messaging's RemoteMessage.Notification,
// merged into it too, stands in as com.google.firebase.messaging.RemoteMessage.Notification.
package ia;

public class s_2 {
    public String a;
    public String b;
    public String c;

    public s_2() {
    }

    public s_2 a() {
        return this;
    }
}
