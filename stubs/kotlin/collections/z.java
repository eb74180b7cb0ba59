// Stand-in for the minified name kotlin.collections.z: z.a is the empty list, the served one.
package kotlin.collections;

import java.util.List;

public final class z {
    public static final List a = CollectionsKt.emptyList();

    private z() {
    }
}
