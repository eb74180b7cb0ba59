// Stand-in for the Tappx SDK, not served: why an ad failed. The stand-in serves no ads;
// its loads fail with no fill (no fill and the network error, as the AdMob renderers
// name them).
package com.tappx.sdk.android;

public enum TappxAdError {
    UNSPECIFIED,
    NO_FILL,
    NETWORK_ERROR
}
