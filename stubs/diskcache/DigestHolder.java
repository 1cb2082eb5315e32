// Stand-in for Glide's pooled MessageDigest holder.
package diskcache;

import java.security.MessageDigest;

public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
