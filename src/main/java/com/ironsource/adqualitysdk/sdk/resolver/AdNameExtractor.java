package com.ironsource.adqualitysdk.sdk.resolver;

import com.hyprmx.android.sdk.api.data.Ad;

import java.util.ArrayList;

/**
 * <p>
 * {@link ApiCallHandler} returning the name that {@link AdNameHelper}
 * reads from a HyprMX {@link Ad}.
 * </p>
 */
public final class AdNameExtractor implements ApiCallHandler {

    /**
     * <p>
     *     Actual ad name.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return ad name
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        Ad ad = (Ad) args.get(0);
        int i = AdNameHelper.prevState + 121;
        AdNameHelper.state = i % 128;
        int i2 = i % 2;
        String adName = AdNameHelper.nameOf(ad);
        if (i2 != 0) {
            int trap = 74 / 0;
        }
        int i3 = AdNameHelper.state + 5;
        AdNameHelper.prevState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return adName;
    }
}
