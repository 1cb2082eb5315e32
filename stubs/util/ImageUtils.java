// Stand-in for Glide's Util: hex digits, the shared buffer for a SHA-256 digest in hex, and a bitmap's
// byte size.
package util;

import android.graphics.Bitmap;

public final class ImageUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] DIGEST_CHARS = new char[64];

    public static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
