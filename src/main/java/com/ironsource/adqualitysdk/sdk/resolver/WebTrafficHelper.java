// Written for the build: the ad quality SDK's helper for HyprMX web traffic, held
// by no source file: bindWebTraffic gives the pages (URLs) that a web traffic object shows; and its
// branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.List;

public final class WebTrafficHelper {
    public static int rotationCounter;
    public static int rotationIndex = 1;

    private WebTrafficHelper() {
    }

    public static List bindWebTraffic(WebTrafficObject webTrafficObject) {
        return webTrafficObject.getWebTrafficUrls();
    }
}
