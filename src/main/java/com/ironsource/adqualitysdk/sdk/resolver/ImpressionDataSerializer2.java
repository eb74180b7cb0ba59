/*
 * Exposes FairBidAdapter.serializeImpression as an ApiCallHandler: the first argument must be an
 * ImpressionData, the string produced from it is returned, and the callback is not used.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDataSerializer2 implements ApiCallHandler {

    @Override
    public final Object invoke(ArrayList args, SecureStorage callback) {
        ImpressionData impressionData = (ImpressionData) args.get(0);
        int n = FairBidAdapter.state + 11;
        FairBidAdapter.lastState = n % 128;
        if (n % 2 != 0) {
            FairBidAdapter.serializeImpression(impressionData);
            throw null;
        }
        String json = FairBidAdapter.serializeImpression(impressionData);
        FairBidAdapter.state = (FairBidAdapter.lastState + 75) % 128;
        return json;
    }
}
