/*
 * Wraps one NativeAdView in an immutable holder so it can be passed around as a single object.
 */
package com.garlano.coreprovider.ads.natives;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder2 {
    public final NativeAdView adView;

    public NativeAdViewHolder2(NativeAdView adView) {
        this.adView = adView;
    }
}
