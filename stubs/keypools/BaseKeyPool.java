// Stand-in for Glide's BaseKeyPool: hands out reusable keys. Compile-only.
package keypools;

public abstract class BaseKeyPool {
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
