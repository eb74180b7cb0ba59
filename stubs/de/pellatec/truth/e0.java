// Stand-in for the minified name de.pellatec.truth.e0: listOf(values) is a read-only list of the
// values in order (the standard library's listOf).
package de.pellatec.truth;

import java.util.List;

public final class e0 {
    public static List listOf(Object[] values) {
        return kotlin.collections.CollectionsKt.listOf(values);
    }
}
