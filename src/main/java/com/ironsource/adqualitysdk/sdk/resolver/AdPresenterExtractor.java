/*
 * Handles an API call by taking the AdPresenter passed as the first argument and returning the ad
 * space id string that SdkClassRegistry.adSpaceIdOf derives from it.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class AdPresenterExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        // The list needs at least one element and the first must be an AdPresenter, or the get or
        // the cast throws.
        AdPresenter adPresenter = (AdPresenter) arrayList.get(0);
        SdkClassRegistry.rotationIndex = (SdkClassRegistry.rotationSeed + 25) % 128;
        String adSpaceIdOf = SdkClassRegistry.adSpaceIdOf(adPresenter);
        SdkClassRegistry.rotationSeed = (SdkClassRegistry.rotationIndex + 51) % 128;
        return adSpaceIdOf;
    }
}
