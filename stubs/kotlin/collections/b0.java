// Stand-in for the minified name kotlin.collections.b0: the served empty list (a), under the name
// the code reads it by.
package kotlin.collections;

import java.util.List;

public final class b0 {
    private b0() {
    }

    public static final List<Object> a = CollectionsKt.emptyList();
}
