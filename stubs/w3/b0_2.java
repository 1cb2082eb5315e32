// Stand-in for Glide's MultiModelLoaderFactory (obfuscated w3.b0_2): c builds a loader. Compile-only.
package w3;

public abstract class b0_2 {
    public abstract t_2 c(Class modelClass, Class dataClass);
}
