// Stand-in for AppLovin's MAX ad view, not served (ad SDKs get plain stand-ins): l is its deferred show of a loaded ad (the stand-in has no ad to show).
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl view, a.a_2 listener, com.applovin.impl.i ad) {
    }
}
