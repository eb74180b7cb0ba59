// Written for the build: the ad quality SDK's helper for Meta Audience Network ads,
// held by no source file: it gives an ad adapter's placement type; and its branch counters
// (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.protocol.AdPlacementType;

public final class AdClassRegistry {
    public static int stateBase;
    public static int stateCursor;

    private AdClassRegistry() {
    }

    public static AdPlacementType placementTypeOf(AdAdapter adapter) {
        return adapter.getPlacementType();
    }
}
