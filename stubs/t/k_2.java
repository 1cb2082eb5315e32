// Stand-in for AndroidX collection's SimpleArrayMap (obfuscated t.k_2): a plain hash map.
package t;

import java.util.HashMap;

public class k_2<K, V> extends HashMap<K, V> {
    public k_2() {
    }

    public k_2(int capacity) {
        super(capacity);
    }
}
