/*
 * Takes a TTAdConfig as the first list element and returns whatever
 * ActivityClassResolver.readAppId yields for it, advancing that class's shared counters around the
 * call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class ConfigSerializer implements CallHandler {

    @Override
    public final Object handle(ArrayList arrayList, SecureStorage storage) {
        // A first element of any other type throws ClassCastException, and an empty list throws
        // IndexOutOfBoundsException.
        TTAdConfig tTAdapterConfiguration = (TTAdConfig) arrayList.get(0);
        ActivityClassResolver.callCounter = (ActivityClassResolver.activeSlot + 39) % 128;
        String appId = ActivityClassResolver.readAppId(tTAdapterConfiguration);
        ActivityClassResolver.activeSlot = (ActivityClassResolver.callCounter + 31) % 128;
        return appId;
    }
}
