/*
 * Handles an API call by taking the TJPlacement passed as the first argument and returning the
 * TJPlacementVideoListener that TapjoyHelper.getVideoListener obtains from it; the eventSession
 * argument is not used.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

public final class TJPlacementListenerExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        // The list needs at least one element and the first must be a TJPlacement, or the get or
        // the cast throws.
        TJPlacement tJPlacement = (TJPlacement) arrayList.get(0);
        TapjoyHelper.offsetState = (TapjoyHelper.offsetCounter + 11) % 128;
        TJPlacementVideoListener videoListener = TapjoyHelper.getVideoListener(tJPlacement);
        int i = TapjoyHelper.offsetCounter + 23;
        TapjoyHelper.offsetState = i % 128;
        if (i % 2 == 0) {
            int i2 = 2 / 0;
        }
        return videoListener;
    }
}
