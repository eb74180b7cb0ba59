// Minified name com.bumptech.glide.load.engine.bitmap_recycle.c of Glide (the app's bundled,
// minified copy): one entry of the grouped linked map that ListingTypeHelper keeps (get, put,
// removeLast): a its key, b the values put under it (made on the first put), c the next and d the
// previous entry of the circular list. A new entry links to itself.
package com.bumptech.glide.load.engine.bitmap_recycle;

import java.util.List;

public class c<K, V> {
    public final K a;
    public List<V> b;
    public c<K, V> c;
    public c<K, V> d;

    public c() {
        this(null);
    }

    public c(K key) {
        this.c = this;
        this.d = this;
        this.a = key;
    }
}
