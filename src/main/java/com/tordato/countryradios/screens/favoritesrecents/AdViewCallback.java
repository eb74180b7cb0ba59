package com.tordato.countryradios.screens.favoritesrecents;

import java.lang.ref.WeakReference;

/**
 * Written for the ad SDK's phase listener (com.unity3d.scar.adapter.v2300.a reads it by this name):
 * told when an ad view's phases have loaded or failed to load; adViewRef holds the ad view weakly.
 * Its hooks do nothing unless a subclass fills them.
 */
public class AdViewCallback {
    public final WeakReference<Object> adViewRef;

    public AdViewCallback(Object adView) {
        this.adViewRef = new WeakReference<>(adView);
    }

    public void onLoaded() {
    }

    public void onLoadFailed(io.bidmachine.rendering.model.h0 error) {
    }
}
