// Stand-in for the minified name kotlin.collections.t: H(iterable, default) is the size of a
// collection, else the default, as the code sizes new lists by it.
package kotlin.collections;

public final class t {
    private t() {
    }

    public static int H(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
