/*
 * Returns the Facebook Audience Network placement type of the AdAdapter in the first argument slot
 * through AdClassRegistry.placementTypeOf, advancing AdClassRegistry's stateCursor modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.ArrayList;

public final class AdTypeAction implements ApiCallHandler {
    public AdTypeAction() {
    }

    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        AdAdapter adAdapter = (AdAdapter) arrayList.get(0);
        // Both cursor writes derive from stateBase: with stateBase 0 the cursor is 111 before the
        // lookup and 53 after.
        AdClassRegistry.stateCursor = (AdClassRegistry.stateBase + 111) % 128;
        AdPlacementType adType = AdClassRegistry.placementTypeOf(adAdapter);
        int i = AdClassRegistry.stateBase + 53;
        AdClassRegistry.stateCursor = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adType;
    }
}
