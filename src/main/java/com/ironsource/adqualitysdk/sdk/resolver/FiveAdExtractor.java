/*
 * Handles an API call by taking the FiveAdInterface passed first and returning the location string
 * that FiveAdHelper.getAdLocation reads from it.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        // An empty list or a first element that is not a FiveAdInterface throws before any lookup.
        FiveAdInterface fiveAdInterface = (FiveAdInterface) arrayList.get(0);
        FiveAdHelper.offsetState = (FiveAdHelper.offsetCounter + 11) % 128;
        String adLocation = FiveAdHelper.getAdLocation(fiveAdInterface);
        FiveAdHelper.offsetState = (FiveAdHelper.offsetCounter + 111) % 128;
        return adLocation;
    }
}
