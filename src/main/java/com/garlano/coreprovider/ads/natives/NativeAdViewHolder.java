/*
 * Wraps one NativeAdView in a final field that is set once at construction.
 */
package com.garlano.coreprovider.ads.natives;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(NativeAdView adView) {
        this.adView = adView;
    }
}
