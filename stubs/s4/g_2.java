// Stand-in for Firebase datatransport's Transformer (obfuscated s4.g_2).
package s4;

public interface g_2 {
    Object apply(Object value);
}
