// Stand-in for Tencent's MMKV: an in-memory key-value store per id.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    /**
     * Does nothing here, while MMKV loads its native library and sets its root folder.
     */
    public static void initialize(Context context) {
    }

    public static synchronized MMKV mmkvWithID(String id) {
        return STORES.computeIfAbsent(id, key -> new MMKV());
    }

    public boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    public boolean encode(String key, Set<String> value) {
        values.put(key, new HashSet<>(value));
        return true;
    }

    public void remove(String key) {
        values.remove(key);
    }
}
