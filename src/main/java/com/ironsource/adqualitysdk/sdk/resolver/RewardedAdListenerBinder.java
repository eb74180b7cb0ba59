package com.ironsource.adqualitysdk.sdk.resolver;

import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;

import java.util.ArrayList;

/**
 * <p>
 * Handler binding an {@link OguryRewardedAdListener} to an
 * {@link OguryRewardedAd} through {@link StringPayload}.
 * </p>
 */
public final class RewardedAdListenerBinder implements ApiCallHandler {

    /**
     * <p>
     *     OguryRewardedAdListener listener expected.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return null
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        OguryRewardedAd ad = (OguryRewardedAd) args.get(0);
        OguryRewardedAdListener listener = (OguryRewardedAdListener) args.get(1);
        StringPayload.prevIndex = (StringPayload.index + 89) % 128;
        StringPayload.bindAd(ad, listener);
        StringPayload.index = (StringPayload.prevIndex + 111) % 128;
        return null;
    }
}
