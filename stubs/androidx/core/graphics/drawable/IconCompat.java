// Stands in for AndroidX IconCompat: an icon of a type (1 = bitmap) holding its bitmap in b.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class IconCompat {
    public static final int TYPE_BITMAP = 1;

    private final int type;
    /** The icon's bitmap. */
    public Object b;

    public IconCompat(int type) {
        this.type = type;
    }

    public Icon toIcon() {
        // Unlike AndroidX, converts only bitmaps.
        if (type != TYPE_BITMAP) {
            throw new IllegalArgumentException("Unknown type " + type);
        }
        return Icon.createWithBitmap((Bitmap) b);
    }
}
