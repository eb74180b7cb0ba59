/*
 * Returns the type string of a Google Mobile Ads RewardItem taken from argument index 0.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardTypeParser implements ApiCallHandler {
    @Override // com.ironsource.adqualitysdk.sdk.resolver.ApiCallHandler
    public final Object invoke(ArrayList uiFactory, SecureStorage provider) {
        Class<RewardItem> itemClass = RewardItem.class;
        AdClassResolver.lastState = (AdClassResolver.state + 1) % 128;
        // getArgument receives the RewardItem class along with the index, and its result is still
        // cast to RewardItem before getType.
        Object item = ArgumentReader.getArgument(uiFactory, 0, itemClass);
        AdClassResolver.lastState = (AdClassResolver.state + 39) % 128;
        return ((RewardItem) item).getType();
    }
}
