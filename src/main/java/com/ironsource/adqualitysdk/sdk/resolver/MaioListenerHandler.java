/*
 * Casts argument 0 to a Maio ads listener and passes it to MaioHelper.bindListener, then returns
 * null. The device argument is not read, and the writes around the call only update
 * MaioHelper.rotationIndex.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import java.util.ArrayList;

import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioListenerHandler implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        MaioAdsListenerInterface maioAdsListenerInterface = (MaioAdsListenerInterface) args.get(0);
        MaioHelper.rotationIndex = (MaioHelper.rotationCounter + 73) % 128;
        MaioHelper.bindListener(maioAdsListenerInterface);
        MaioHelper.rotationIndex = (MaioHelper.rotationCounter + 43) % 128;
        return null;
    }
}
