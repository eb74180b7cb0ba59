// Stand-in for AppLovin MAX, not served: the MAX SDK's ad value readers (minified
// name) that androidx.work.impl.utils.c selectors 15 to 19 hand a j5 to. The stand-in SDK loads no
// ads, so its lookups find nothing.
package com.applovin.impl;

public final class a3 {
    private a3() {
    }

    public static Object t(j5 value) {
        return null;
    }

    public static Object u(j5 value) {
        return null;
    }

    public static Object v(j5 value) {
        return null;
    }

    public static Object w(j5 value) {
        return null;
    }

    public static Object y(j5 value) {
        return null;
    }
}
