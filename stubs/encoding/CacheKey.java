// Stand-in for Glide's Key: writes its identity into a digest.
package encoding;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
