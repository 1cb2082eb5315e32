// Stand-in for Firebase platform-info's DefaultUserAgentPublisher (obfuscated ka.b_2).
package ka;

import java.util.Set;

public final class b_2 {
    public b_2(Set libraryVersions, c_2 registrar) {
    }
}
