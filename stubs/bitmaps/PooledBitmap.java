// Stand-in for Glide's BitmapResource: a bitmap with the pool it returns to.
package bitmaps;

import android.graphics.Bitmap;

import recycle.BitmapRecycler;

public final class PooledBitmap {
    public PooledBitmap(Bitmap bitmap, BitmapRecycler pool) {
    }
}
