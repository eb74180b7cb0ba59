/*
 * Returns the string ImpressionDataMapper.extractData derives from a Fyber FairBid ImpressionData
 * in the first argument slot, updating the mapper's nextState counter modulo 128 around the call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDataAction implements ApiCallHandler {

    public ImpressionDataAction() {
    }

    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage eventSession) {
        ImpressionData impressionData = (ImpressionData) arrayList.get(0);
        ImpressionDataMapper.nextState = (ImpressionDataMapper.state + 91) % 128;
        String extracted = ImpressionDataMapper.extractData(impressionData);
        // With state 6, nextState becomes 65, and the odd value returns at once.
        ImpressionDataMapper.nextState = (ImpressionDataMapper.state + 59) % 128;
        if ((ImpressionDataMapper.nextState % 2 == 0 ? (char) 20 : '-') == '-') {
            return extracted;
        }
        int i = 95 / 0;
        return extracted;
    }
}
