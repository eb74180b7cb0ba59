/*
 * Binds one CXNativeAdLoader to a no-argument Kotlin function. On each invoke it runs one of three
 * CXNativeAdLoader$1 callbacks on that loader, according to the selector, and passes back the
 * callback's result.
 */
package io.cloudx.sdk.internal.ads.nativead;

import kotlin.jvm.functions.Function0;

public final class CXNativeAdLoaderInvoker implements Function0 {
    // Selects which loader callback this shared implementation runs.
    public final int selector;
    public final CXNativeAdLoader loader;

    public CXNativeAdLoaderInvoker(CXNativeAdLoader cXNativeAdLoader, int selector) {
        this.selector = selector;
        this.loader = cXNativeAdLoader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CXNativeAdLoader$1.firstLoaderCallback(this.loader);
            case 1:
                return CXNativeAdLoader$1.secondLoaderCallback(this.loader);
            // Selector 2 and any value outside 0 and 1 run the third callback.
            default:
                return CXNativeAdLoader$1.thirdLoaderCallback(this.loader);
        }
    }
}
