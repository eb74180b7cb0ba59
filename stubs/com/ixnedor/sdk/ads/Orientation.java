// Stand-in for the Ixnedor SDK's ad orientation (the ad network is not served).
package com.ixnedor.sdk.ads;

public enum Orientation {
    PORTRAIT, LANDSCAPE
}
