// Stand-in for AppLovin MAX, not served: the MAX ad loader (minified name). b is its deferred load; the stand-in loads nothing.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAdFormat;

public class a {
    public static void b(String adUnitId, String placement, MaxAdFormat format, String customData, com.applovin.impl.sdk.l sdk, String requestId) {
    }

    /** A MAX ad view's listener (car/app/utils/c case 22 hands it on). */
    public interface a_2 {
    }
}
