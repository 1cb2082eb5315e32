// Stand-in for an R8-merged Firebase class (obfuscated ia.s_2): Messaging's RemoteMessage.Notification
// (a title, b body, c image URL) and Crashlytics' build-id-mapping builder (a arch, b library name,
// c build id; a() builds), both under this one name.
package ia;

import t6.a_2;

public class s_2 {
    public String a;
    public String b;
    public String c;

    public s_2() {
    }

    public s_2(a_2 params) {
        a = params.getString("title");
        b = params.getString("body");
        c = params.getString("image");
    }

    public s_2 a() {
        return this;
    }
}
