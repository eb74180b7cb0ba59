/*
 * Handles an API call by taking the CBInPlay passed first and returning the location string that
 * ChartboostAdapter.getPlayLocation reads from it.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.ArrayList;

public final class CBInPlayExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList apiCallParams, SecureStorage eventSession) {
        // An empty list or a first element that is not a CBInPlay throws before any lookup.
        CBInPlay cBInPlay = (CBInPlay) apiCallParams.get(0);
        ChartboostAdapter.offsetState = (ChartboostAdapter.offsetCounter + 19) % 128;
        String playLocation = ChartboostAdapter.getPlayLocation(cBInPlay);
        ChartboostAdapter.offsetState = (ChartboostAdapter.offsetCounter + 111) % 128;
        return playLocation;
    }
}
