// Stand-in for the minified name androidx.collection.p0: the served SimpleArrayMap under the name
// the app's menu wrapper cache uses.
package androidx.collection;

public class p0<K, V> extends SimpleArrayMap<K, V> {
    public p0(int capacity) {
        super(capacity);
    }
}
