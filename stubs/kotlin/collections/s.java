// Stand-in for the minified name kotlin.collections.s: the collection helpers that the code calls
// by minified names, each handing on to the served kotlin.collections function.
package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class s {
    private s() {
    }

    /** count */
    public static int Y(Iterable<?> iterable) {
        return CollectionsKt.count(iterable);
    }

    /** maxOrNull */
    public static <T extends Comparable<? super T>> T r0(Iterable<? extends T> iterable) {
        return CollectionsKt.maxOrNull(iterable);
    }

    /** toList */
    public static <T> List<T> O0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** sorted (draderia's TcpPinger times; guessed from the minified order, a few names before toList) */
    public static <T extends Comparable<? super T>> List<T> G0(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }

    /** filterNotNull */
    public static <T> ArrayList<T> e0(Iterable<? extends T> iterable) {
        return (ArrayList<T>) CollectionsKt.filterNotNullTo(iterable, new ArrayList<T>());
    }

    /** firstOrNull */
    public static <T> T i0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** toSet */
    public static <T> Set<T> S0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** toMutableSet */
    public static <T> Set<T> R0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    /** sortedWith, the comparator first as the callers pass it */
    public static <T> List<T> H0(java.util.Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take */
    public static <T> List<T> I0(Iterable<? extends T> iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    /** toIntArray */
    public static int[] N0(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** chunked: the elements in lists of size each, the last one shorter */
    public static <T> List<List<T>> W(int size, Iterable<? extends T> iterable) {
        return CollectionsKt.chunked(iterable, size);
    }

    /**
     * joinToString(separator, prefix, postfix, transform); a bit set in mask takes that argument's
     * default as Kotlin numbers them (1 separator ", ", 2 prefix "", 4 postfix "", 32 transform none).
     */
    @SuppressWarnings("unchecked")
    public static String n0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            kotlin.jvm.functions.Function1<Object, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 || separator == null ? ", " : separator,
                (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : (kotlin.jvm.functions.Function1<Object, CharSequence>) transform);
    }

    /** plus: the elements of the collection, then those of the iterable */
    public static <T> List<T> y0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
