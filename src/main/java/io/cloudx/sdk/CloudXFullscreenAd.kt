package io.cloudx.sdk

import android.app.Activity

/**
 * Common interface for fullscreen ad types.
 */
interface CloudXFullscreenAd<T : CloudXFullscreenAdListener> :
    CloudXDestroyable {

    /**
     * The ad event callback.
     */
    var listener: T?

    /**
     * Ad revenue listener to be notified of revenue events.
     */
    var revenueListener: CloudXAdRevenueListener?

    /**
     * Whether the ad is ready to be shown.
     */
    fun isAdReady(): Boolean

    fun load()

    /**
     * Adds a custom parameter.
     * @param key key in parameter map
     * @param value additional data
     */
    fun setExtraParameter(key: String, value: Any?)

    /**
     * Both shorter overloads pass null for what they omit. Implementations only need the
     * three-argument show.
     */
    fun show(activity: Activity) = show(activity, null, null)

    fun show(activity: Activity, placement: String?) = show(activity, placement, null)

    /**
     * Shows the ad.
     * @param activity The [Activity] that will host ad content.
     * @param placement The ad placement.
     * @param customData Custom data passed along with the show.
     */
    fun show(activity: Activity, placement: String?, customData: String?)
}
