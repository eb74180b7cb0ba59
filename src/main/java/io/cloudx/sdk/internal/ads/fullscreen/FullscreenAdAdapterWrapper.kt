package io.cloudx.sdk.internal.ads.fullscreen

import android.app.Activity
import io.cloudx.sdk.internal.ads.CXAdapterWrapper
import kotlinx.coroutines.flow.SharedFlow

/**
 * A loaded fullscreen ad of one network, with its events.
 */
interface FullscreenAdAdapterWrapper<E> : CXAdapterWrapper {
    val event: SharedFlow<E>

    fun isAdReady(): Boolean

    fun show(activity: Activity, placement: String?, customData: String?)
}
