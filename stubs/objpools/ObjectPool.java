// Stand-in for AndroidX's Pools.Pool as Glide uses it.
package objpools;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
