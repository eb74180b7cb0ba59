/*
 * Casts the first call argument to a Vungle Advertisement and returns the string
 * AdvertisementSerializer.serialize builds from it, advancing that class's shared static counters
 * before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class AdvertisementDataHandler implements ApiCallHandler {
    public AdvertisementDataHandler() {
    }

    @Override
    public final Object invoke(ArrayList args, SecureStorage storage) {
        Object first = args.get(0);
        Advertisement advertisement = (Advertisement) first;
        AdvertisementSerializer.nextState = (AdvertisementSerializer.currentState + 43) % 128;
        String serialized = AdvertisementSerializer.serialize(advertisement);
        int state = AdvertisementSerializer.currentState + 5;
        AdvertisementSerializer.nextState = state % 128;
        // An odd counter sum throws a NullPointerException instead of returning the serialized
        // text.
        if (state % 2 != 0) {
            throw null;
        } else {
            return serialized;
        }
    }
}
