// Stand-in for PubMatic's OpenWrap SDK, not served: keeps the application information
// the app sets (in the SDK configuration, POBInstanceProvider's); it serves no ads.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    private OpenWrapSDK() {
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        POBInstanceProvider.getSdkConfig().i = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return POBInstanceProvider.getSdkConfig().i;
    }

    public static String getVersion() {
        return "0.0.0-standin";
    }
}
