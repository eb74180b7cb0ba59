/*
 * Casts the first argument to an IUnityAdsListener, registers it through UnityAdsBridge.register
 * and returns null, advancing UnityAdsBridge's shared counters before and after the call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.unity3d.ads.IUnityAdsListener;

import java.util.ArrayList;

public final class UnityAdsListenerHandler implements ApiCallHandler {
    public UnityAdsListenerHandler() {
    }

    @Override
    public final Object invoke(ArrayList args, SecureStorage storage) {
        Object first = args.get(0);
        IUnityAdsListener listener = (IUnityAdsListener) first;
        UnityAdsBridge.nextState = (UnityAdsBridge.currentState + 75) % 128;
        UnityAdsBridge.register(listener);
        int state = UnityAdsBridge.currentState + 107;
        UnityAdsBridge.nextState = state % 128;
        // An odd counter sum ends in ArithmeticException from the division by zero, after
        // registration has already happened.
        if (state % 2 != 0) {
            int ignored = 64 / 0;
        }

        return null;
    }
}
