/*
 * Native-ad form of CXAdapterWrapper: adds a SharedFlow of wrapper events and a loaded
 * CloudXNativeAd that may be null.
 */
package io.cloudx.sdk.internal.ads.nativead

import io.cloudx.sdk.CloudXNativeAd
import io.cloudx.sdk.internal.ads.CXAdapterWrapper
import kotlinx.coroutines.flow.SharedFlow

internal interface NativeAdapterWrapper : CXAdapterWrapper {

    val event: SharedFlow<NativeAdapterWrapperEvent>

    val loadedNativeAd: CloudXNativeAd?
}
