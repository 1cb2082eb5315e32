// Stand-in for Glide's LruPoolStrategy: how a bitmap pool stores and finds bitmaps.
package recycle;

import android.graphics.Bitmap;

public interface PoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String logSize(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
