// Stand-in for the minified name kotlin.collections.x: the mutable collection helpers that the code
// calls by minified names, each handing on to the served kotlin.collections function.
package kotlin.collections;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class x {
    private x() {
    }

    /** destination.addAll(elements); the elements come first */
    public static boolean L(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    /** addAll(array of elements) */
    public static <T> boolean M(Collection<? super T> collection, T[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** removeAll(predicate) */
    public static <T> boolean O(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** removeLast */
    public static <T> T R(List<T> list) {
        return CollectionsKt.removeLast(list);
    }
}
