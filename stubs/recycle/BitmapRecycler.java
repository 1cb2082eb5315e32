// Stand-in for Glide's BitmapPool (type only).
package recycle;

public interface BitmapRecycler {
}
