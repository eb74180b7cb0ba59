// Stand-in for the minified collection helper org.chromium.support_lib_boundary.util.a that the code
// calls; hands on to kotlin.collections.CollectionsKt.
package org.chromium.support_lib_boundary.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a {
    private a() {
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> List<T> t(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
