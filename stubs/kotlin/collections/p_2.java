// Stand-in for the minified name kotlin.collections.p_2: the array helpers the code calls under
// this name, handing on to the served kotlin.collections functions.
package kotlin.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class p_2 {
    private p_2() {
    }

    /** arrayListOf(elements) */
    @SafeVarargs
    public static <T> ArrayList<T> c0(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Array.toList() */
    public static <T> List<T> w0(T[] array) {
        return ArraysKt.toList(array);
    }

    /** long[].toList() */
    public static List<Long> v0(long[] array) {
        return ArraysKt.toList(array);
    }

    /** int[].toList() (draderia's LTE and NR band lists) */
    public static List<Integer> u0(int[] array) {
        return ArraysKt.toList(array);
    }

    /** setOf(elements): a set keeping the elements' order */
    @SafeVarargs
    public static <T> Set<T> y0(T... elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** copyInto(destination, destinationOffset, startIndex, endIndex) */
    public static Object[] S(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /** copyInto(destination, destinationOffset, startIndex, endIndex) for longs */
    public static long[] S(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * joinToString(separator, prefix, postfix, transform); a bit set in mask takes that argument's
     * default (", ", "", "", none).
     */
    @SuppressWarnings("unchecked")
    public static String l0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1<Object, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 8) != 0 ? null : (Function1<Object, CharSequence>) transform);
    }

    /** contains: whether element is in array. */
    public static boolean O(Object[] array, Object element) {
        for (Object item : array) {
            if (java.util.Objects.equals(item, element)) {
                return true;
            }
        }
        return false;
    }
}
