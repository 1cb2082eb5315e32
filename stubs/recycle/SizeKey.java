// Stand-in for Glide's bitmap-pool key: width, height and config.
package recycle;

import android.graphics.Bitmap;

public final class SizeKey {
    public int width;
    public int height;
    public Bitmap.Config config;
}
