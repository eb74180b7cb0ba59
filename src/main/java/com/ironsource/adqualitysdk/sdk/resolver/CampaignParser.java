/*
 * Looks up the native video tracking string of a Mintegral campaign through MintegralClassResolver
 * and returns it. The shared counters of that resolver are advanced before and after the lookup.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignParser implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList uiFactory, SecureStorage provider) {
        // The argument list must hold a CampaignEx at index 0. Any other type fails the cast
        // before the resolver is reached.
        CampaignEx campaign = (CampaignEx) uiFactory.get(0);
        MintegralClassResolver.sessionIndex = (MintegralClassResolver.sessionSeed + 17) % 128;
        String nativeVideoTrackingString = MintegralClassResolver.getNativeVideoTrackingString(campaign);
        int branch = MintegralClassResolver.sessionIndex + 123;
        MintegralClassResolver.sessionSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return nativeVideoTrackingString;
    }
}
