/*
 * Casts the first list element to ImpressionData and returns the string that
 * ImpressionDataMapper.serialize produces for it, advancing that mapper's shared counters before
 * and after.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionDataSerializer implements CallHandler {

    @Override
    public final Object handle(ArrayList list, SecureStorage storage) {
        ImpressionData listItem2 = (ImpressionData) list.get(0);
        ImpressionDataMapper.flowCounter = (ImpressionDataMapper.flowState + 29) % 128;
        String serialized = ImpressionDataMapper.serialize(listItem2);
        ImpressionDataMapper.flowState = (ImpressionDataMapper.flowCounter + 83) % 128;
        return serialized;
    }
}
