// Stand-in for AppLovin MAX, not served: the MAX SDK's ad value reader (minified
// name) that androidx.work.impl.utils.c selector 22 hands a j5 to. The stand-in SDK loads no ads,
// so its lookup finds nothing.
package com.applovin.impl;

public final class m3 {
    private m3() {
    }

    public static Object h(j5 value) {
        return null;
    }
}
