// Stand-in for the minified name kotlin.collections.g0: the map helpers that the code calls by
// minified names, each handing on to the served kotlin.collections function.
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class g0 {
    private g0() {
    }

    /** mapOf(pairs) */
    public static <K, V> Map<K, V> S(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf(pairs), for pairs under the minified name kotlin.l */
    public static <K, V> Map<K, V> S(kotlin.l<? extends K, ? extends V>[] pairs) {
        Map<K, V> map = new java.util.LinkedHashMap<>();
        for (kotlin.l<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
