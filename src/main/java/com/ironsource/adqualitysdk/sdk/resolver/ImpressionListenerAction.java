/*
 * Registers the LevelPlay impression-data listener from the first argument slot through
 * ImpressionBridge.bindListener and returns null.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerAction implements ApiCallHandler {
    public ImpressionListenerAction() {
    }

    @Override
    public final Object invoke(ArrayList arr, SecureStorage eventSession) {
        LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) arr.get(0);
        // Both nextState writes derive from state, so with state 0 nextState is 91 during the call
        // and 51 after.
        ImpressionBridge.nextState = (ImpressionBridge.state + 91) % 128;
        ImpressionBridge.bindListener(listener);
        ImpressionBridge.nextState = (ImpressionBridge.state + 51) % 128;
        return null;
    }
}
