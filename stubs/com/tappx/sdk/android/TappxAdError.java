// Stand-in (adnets part) for the Tappx SDK, not served: why an ad failed. The stand-in serves no ads,
// so only the unspecified failure is named.
package com.tappx.sdk.android;

public enum TappxAdError {
    UNSPECIFIED
}
