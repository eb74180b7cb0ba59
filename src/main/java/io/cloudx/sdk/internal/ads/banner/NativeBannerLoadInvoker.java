/*
 * Packages a CloudXAdViewAdapterListener and a Bundle into a no-argument Kotlin function. Each
 * invoke hands both to one of four forwarding methods on NativeBannerBridge$load$bridgeListener$1,
 * picked by the selector, and returns what that method returns. The listener and bundle are fixed
 * at construction, so every call forwards the same pair.
 */
package io.cloudx.sdk.internal.ads.banner;

import android.os.Bundle;

import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener;

import kotlin.jvm.functions.Function0;

public final class NativeBannerLoadInvoker implements Function0 {
    // Selects which listener event this shared implementation forwards.
    public final int selector;
    public final CloudXAdViewAdapterListener listener;
    public final Bundle bundle;

    public NativeBannerLoadInvoker(CloudXAdViewAdapterListener cloudXAdViewAdapterListener, Bundle bundle, int selector) {
        this.selector = selector;
        this.listener = cloudXAdViewAdapterListener;
        this.bundle = bundle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NativeBannerBridge$load$bridgeListener$1.forwardFirstEvent(this.listener, this.bundle);
            case 1:
                return NativeBannerBridge$load$bridgeListener$1.forwardSecondEvent(this.listener, this.bundle);
            case 2:
                return NativeBannerBridge$load$bridgeListener$1.forwardThirdEvent(this.listener, this.bundle);
            // Selectors 0 to 2 have their own branches, while 3 and every other value, negative
            // ones too, reach the fourth forwarder.
            default:
                return NativeBannerBridge$load$bridgeListener$1.forwardFourthEvent(this.listener, this.bundle);
        }
    }
}
