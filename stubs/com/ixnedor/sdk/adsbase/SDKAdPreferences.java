// Stand-in for an ad SDK that is not served: the ad preferences a request is made
// with.
package com.ixnedor.sdk.adsbase;

public class SDKAdPreferences {
}
