/*
 * Handles an API call whose first argument is an AdInfo and returns the string that
 * MediaFileHelper.getAdInfoString derives from it; the eventSession argument is not used.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.ArrayList;

public final class AdInfoExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        AdInfo adInfo = (AdInfo) arrayList.get(0);
        int i = MediaFileHelper.offsetCounter + 125;
        MediaFileHelper.offsetState = i % 128;
        if (i % 2 == 0) {
            MediaFileHelper.getAdInfoString(adInfo);
            throw null;
        }
        String adInfoString = MediaFileHelper.getAdInfoString(adInfo);
        MediaFileHelper.offsetState = (MediaFileHelper.offsetCounter + 35) % 128;
        return adInfoString;
    }
}
