// Written for the build: the ad quality SDK's bridge to Unity Ads, held by no
// source file: it keeps the Unity Ads listeners registered through it (UnityAdsListenerHandler), and
// its branch counters (values 0..127).
package com.ironsource.adqualitysdk.sdk.resolver;

import com.unity3d.ads.IUnityAdsListener;

import java.util.ArrayList;
import java.util.List;

public final class UnityAdsBridge {
    public static int currentState;
    public static int nextState = 1;
    public static final List<IUnityAdsListener> listeners = new ArrayList<>();

    private UnityAdsBridge() {
    }

    public static void register(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
