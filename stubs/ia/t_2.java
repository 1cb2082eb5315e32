// Stand-in for Firebase Messaging's RemoteMessage (obfuscated ia.t_2), built from the message's
// extras: t the extras, u the data map and v the notification, both filled in by their reader.
package ia;

import android.os.Bundle;

import t.k_2;

public class t_2 {
    public final Bundle t;
    public k_2 u;
    public s_2 v;

    public t_2(Bundle extras) {
        this.t = extras;
    }
}
