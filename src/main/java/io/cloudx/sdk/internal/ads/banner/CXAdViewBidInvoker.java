/*
 * Wraps a CXAdView as a no-argument Kotlin function. Each invoke runs one of two CXAdView$1
 * callbacks on that view, picked by the selector fixed at construction, and returns that
 * callback's result unchanged.
 */
package io.cloudx.sdk.internal.ads.banner;

import kotlin.jvm.functions.Function0;

public final class CXAdViewBidInvoker implements Function0 {
    // Selects which callback this shared implementation runs.
    public final int selector;
    public final CXAdView adView;

    public CXAdViewBidInvoker(CXAdView cXAdView, int selector) {
        this.selector = selector;
        this.adView = cXAdView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CXAdView$1.onAdViewCallback(this.adView);
            // Any selector other than 0, negative values included, ends up here.
            default:
                return CXAdView$1.onOtherAdViewCallback(this.adView);
        }
    }
}
