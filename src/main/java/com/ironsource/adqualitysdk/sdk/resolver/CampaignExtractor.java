/*
 * Handles an API call by returning the id that MintegralClassResolver.getId reads from the
 * CampaignEx passed as the first argument; the eventSession argument is not used.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignExtractor implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        // The list needs at least one element and the first must be a CampaignEx, or the get or
        // the cast throws.
        CampaignEx campaignEx = (CampaignEx) arrayList.get(0);
        MintegralClassResolver.sessionIndex = (MintegralClassResolver.sessionSeed + 67) % 128;
        String id = MintegralClassResolver.getId(campaignEx);
        int i = MintegralClassResolver.sessionSeed + 79;
        MintegralClassResolver.sessionIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return id;
    }
}
