/*
 * Returns the ad metadata of the RewardedVideoAd that ArgumentReader.getArg extracts from argument
 * position 0; the device argument is unused. AdClassResolver.state is advanced from lastState both
 * before and after the extraction.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.ArrayList;

public final class RewardedAdMetadataGetter implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        AdClassResolver.state = (AdClassResolver.lastState + 77) % 128;
        Object ad = ArgumentReader.getArg(args, 0, RewardedVideoAd.class);
        int i = AdClassResolver.lastState + 43;
        AdClassResolver.state = i % 128;
        if (i % 2 == 0) {
            int trap = 38 / 0;
        }
        return ((RewardedVideoAd) ad).getAdMetadata();
    }
}
