// Stand-in for a Firebase pair of a decoded string and its value (obfuscated y9.d_2).
package y9;

import ea.a_2;

public final class d_2 {
    public final String t;
    public final a_2 u;

    public d_2(String decoded, a_2 value) {
        this.t = decoded;
        this.u = value;
    }
}
