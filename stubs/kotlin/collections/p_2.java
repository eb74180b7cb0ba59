// Stand-in for the minified name kotlin.collections.p_2: c0(values) is a new ArrayList holding the
// values in order (arrayListOf).
package kotlin.collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class p_2 {
    public static ArrayList c0(Object[] values) {
        return new ArrayList(Arrays.asList(values));
    }
}
