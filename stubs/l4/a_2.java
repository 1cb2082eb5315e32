// Stand-in for Glide's FactoryPools.Factory (obfuscated l4.a_2): e creates a pooled object.
package l4;

public interface a_2 {
    Object e();
}
