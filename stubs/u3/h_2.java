// Stand-in for Glide's pooled SHA-256 digest holder (obfuscated u3.h_2).
package u3;

import java.security.MessageDigest;

public final class h_2 {
    public final MessageDigest messageDigest;

    public h_2(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
