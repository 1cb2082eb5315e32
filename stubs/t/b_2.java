// Stand-in for AndroidX collection's ArrayMap (obfuscated t.b_2): a SimpleArrayMap that is a Map.
package t;

public class b_2<K, V> extends k_2<K, V> {
    public b_2() {
    }

    public b_2(int capacity) {
        super(capacity);
    }
}
