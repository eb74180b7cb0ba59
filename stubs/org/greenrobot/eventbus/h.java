// Stand-in for the minified name org.greenrobot.eventbus.h: the base of the small constant classes
// that the code compares by identity (de.pellatec.truth.EventTypes, the DNS modes), and the int
// helpers the code calls under this name: g lists ints as a List (handing on to Guava's Ints),
// l narrows a long to an int, clamped to the int range.
package org.greenrobot.eventbus;

import com.google.common.primitives.Ints;
import java.util.List;

public class h {
    /** The given ints as a fixed-size list. */
    public static List<Integer> g(int... values) {
        return Ints.asList(values);
    }

    /** The long narrowed to an int, Integer.MAX_VALUE / MIN_VALUE where it lies beyond. */
    public static int l(long value) {
        return Ints.saturatedCast(value);
    }
}
