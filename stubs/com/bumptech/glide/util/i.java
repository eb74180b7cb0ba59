// Minified Glide name com.bumptech.glide.util.i (LruCache): at most the given number of entries,
// the least recently used dropped first; b reads, e stores.
package com.bumptech.glide.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class i<K, V> {
    private final long a;
    private final LinkedHashMap<K, V> c = new LinkedHashMap<>(100, 0.75f, true);

    public i(long maxSize) {
        this.a = maxSize;
    }

    public synchronized V b(K key) {
        return c.get(key);
    }

    public synchronized V e(K key, V value) {
        V old = c.put(key, value);
        while (c.size() > a) {
            Map.Entry<K, V> eldest = c.entrySet().iterator().next();
            c.remove(eldest.getKey());
        }
        return old;
    }
}
