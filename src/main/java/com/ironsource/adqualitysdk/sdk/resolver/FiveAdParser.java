/*
 * Casts the first call argument to FiveAdInterface, hands it to FiveAdResolver.describeAd and
 * returns the resulting text. The resolver's shared state and lastState counters are stepped
 * around the call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdParser implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList uiFactory, SecureStorage provider) {
        FiveAdInterface ad = (FiveAdInterface) uiFactory.get(0);
        FiveAdResolver.lastState = (FiveAdResolver.state + 91) % 128;
        String description = FiveAdResolver.describeAd(ad);
        int branch = FiveAdResolver.lastState + 23;
        FiveAdResolver.state = branch % 128;
        if (branch % 2 != 0) {
            int quotient = 93 / 0;
        }
        return description;
    }
}
