// Stand-in (adnets part) for AppLovin MAX, not served: the MAX native ad placer; it places no ads.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    /** The SDK's deferred placement step; with no ads there is nothing to place. */
    public static void c(MaxAdPlacer placer) {
    }

    /** Places the given ads at a position; with no ads served there is nothing to place. */
    public static void b(MaxAdPlacer placer, int position, java.util.Collection<?> ads) {
    }
}
