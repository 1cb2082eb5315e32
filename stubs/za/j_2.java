// Stand-in for Firebase In-App Messaging's fetched-messages response (obfuscated za.j_2): t lists them.
// Compile-only.
package za;

import java.util.List;

public abstract class j_2 {
    public abstract List t();
}
