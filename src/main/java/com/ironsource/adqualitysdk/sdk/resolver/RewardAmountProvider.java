/*
 * Handles an API call by reading the first list element as a RewardItem through
 * ArgumentReader.extractArgument and returning its amount, boxed. If the extracted value is null,
 * the getAmount call throws NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

public final class RewardAmountProvider implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList objectList, SecureStorage store) {
        Class<RewardItem> rewardClass = RewardItem.class;
        AdClassResolver.state = (AdClassResolver.lastState + 97) % 128;
        Object extractedAmountObj = ArgumentReader.extractArgument(objectList, 0, rewardClass);
        AdClassResolver.state = (AdClassResolver.lastState + 107) % 128;
        return ((RewardItem) extractedAmountObj).getAmount();
    }
}
