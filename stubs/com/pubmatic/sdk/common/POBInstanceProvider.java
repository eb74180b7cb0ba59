// Stand-in (the PubMatic OpenWrap SDK, not served) for the SDK's instance provider: the one SDK
// configuration, under the minified field names the app writes (i the application information, j
// whether GDPR applies, k the TCF consent string). It serves no ads.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class POBInstanceProvider {
    private static final SdkConfig sdkConfig = new SdkConfig();

    private POBInstanceProvider() {
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /** The SDK-wide settings. */
    public static final class SdkConfig {
        public POBApplicationInfo i;
        public Boolean j;
        public String k;
    }
}
