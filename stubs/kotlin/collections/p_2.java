// Stand-in for the minified name kotlin.collections.p_2: the collection builders that the code
// calls by minified names, each handing on to the served kotlin.collections function.
package kotlin.collections;

import java.util.ArrayList;

public final class p_2 {
    private p_2() {
    }

    /** arrayListOf(vararg elements): null elements stay in the list. */
    public static <T> ArrayList<T> c0(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
