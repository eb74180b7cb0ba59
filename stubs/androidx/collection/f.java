// Minified name androidx.collection.f: the array map that the app's bundled media browser and the
// listing helper create with an initial capacity; hands on to the served androidx.collection.ArrayMap.
package androidx.collection;

public class f<K, V> extends ArrayMap<K, V> {
    public f(int capacity) {
        super(capacity);
    }
}
