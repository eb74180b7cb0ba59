/*
 * Events a native adapter wrapper emits: load and impression carry an optional Bundle of extras,
 * errors carry a CloudXError, and click, close and expiry are singletons with no payload.
 */
package io.cloudx.sdk.internal.ads.nativead

import android.os.Bundle
import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXNativeAd

internal sealed class NativeAdapterWrapperEvent {

    /** Pair of the ad object and the loaded event extras. */
    data class NativeAdLoaded(val nativeAd: CloudXNativeAd, val extraInfo: Bundle?) : NativeAdapterWrapperEvent()

    data class Error(val error: CloudXError) : NativeAdapterWrapperEvent()

    data class Impression(val extraInfo: Bundle?) : NativeAdapterWrapperEvent()

    object Click : NativeAdapterWrapperEvent()

    object Closed : NativeAdapterWrapperEvent()

    object Expired : NativeAdapterWrapperEvent()
}
