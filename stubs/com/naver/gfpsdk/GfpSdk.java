// Stand-in for the GFP SDK, not served: only its properties (the version) that
// MibeFen's network entry reads; it serves no ads.
package com.naver.gfpsdk;

import com.naver.gfpsdk.properties.SdkProperties;

public final class GfpSdk {
    private static final SdkProperties PROPERTIES = new SdkProperties("0.0.0-standin");

    private GfpSdk() {
    }

    public static SdkProperties getSdkProperties() {
        return PROPERTIES;
    }
}
