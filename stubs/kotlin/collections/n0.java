// Stand-in for the minified name kotlin.collections.n0: K(set, other) the elements of the set that
// are also in the other collection (the served intersect); N(set, element) the set with the element.
package kotlin.collections;

import java.util.Set;

public final class n0 {
    private n0() {
    }

    public static <T> Set<T> K(Iterable<? extends T> elements, Iterable<? extends T> other) {
        return CollectionsKt.intersect(elements, other);
    }

    /** The set plus the element (the served plus). */
    public static <T> Set<T> N(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
