// Stand-in for AppLovin MAX, not served: the MAX SDK's ad (minified name). The
// stand-in SDK loads no ads, so its lookups find nothing.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.j5;

public class b {
    public static Object r(e holder, j5 value) {
        return null;
    }

    public static Object t(j5 value) {
        return null;
    }

    public static Object E(j5 value) {
        return null;
    }

    public static Object p(j5 value) {
        return null;
    }
}
