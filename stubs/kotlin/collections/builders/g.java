// Minified name kotlin.collections.builders.g (the standard library's internal map builder): a
// map made with a starting capacity, on the served LinkedHashMap (insertion order kept).
package kotlin.collections.builders;

import java.util.LinkedHashMap;

public class g<K, V> extends LinkedHashMap<K, V> {
    public g() {
        super();
    }

    public g(int capacity) {
        super(capacity);
    }
}
