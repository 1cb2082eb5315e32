// Stand-in for Glide's ArrayPool: hands out an array of at least the given size.
package recycle;

public interface ArrayRecycler {
    Object get(int size, Class arrayClass);
}
