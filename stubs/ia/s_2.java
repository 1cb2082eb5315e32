// Stand-in for Firebase Messaging's RemoteMessage.Notification (obfuscated ia.s_2): a title, b body,
// c image URL.
package ia;

import t6.a_2;

public class s_2 {
    public final String a;
    public final String b;
    public final String c;

    public s_2(a_2 params) {
        a = params.getString("title");
        b = params.getString("body");
        c = params.getString("image");
    }
}
