/*
 * Returns the TJPlacementListener that TapjoyHelper.getPlacementListener gives for the TJPlacement
 * in argument 0. TapjoyHelper.rotationCounter is updated before and after the lookup, and the
 * listener is returned only when rotationIndex + 125 is even.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import java.util.ArrayList;

public final class TapjoyPlacementListenerGetter implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        TJPlacement placement = (TJPlacement) args.get(0);
        TapjoyHelper.rotationCounter = (TapjoyHelper.rotationIndex + 23) % 128;
        TJPlacementListener placementListener = TapjoyHelper.getPlacementListener(placement);
        int i = TapjoyHelper.rotationIndex + 125;
        TapjoyHelper.rotationCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return placementListener;
    }
}
