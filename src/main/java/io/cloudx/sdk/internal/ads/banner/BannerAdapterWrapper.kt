/*
 * Adds a SharedFlow of banner events to the general adapter contract.
 */
package io.cloudx.sdk.internal.ads.banner

import io.cloudx.sdk.internal.ads.CXAdapterWrapper
import kotlinx.coroutines.flow.SharedFlow

internal interface BannerAdapterWrapper : CXAdapterWrapper {

    val event: SharedFlow<BannerAdapterWrapperEvent>
}
