// Stand-in (adnets part) for PubMatic's OpenWrap SDK, not served: keeps the application information
// the app sets; it serves no ads.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    private static POBApplicationInfo applicationInfo;

    private OpenWrapSDK() {
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public static String getVersion() {
        return "0.0.0-standin";
    }
}
