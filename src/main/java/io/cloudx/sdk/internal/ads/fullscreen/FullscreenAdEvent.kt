package io.cloudx.sdk.internal.ads.fullscreen

/**
 * The events of a shown fullscreen ad that [FullscreenAdManager] passes on to the listeners.
 */
sealed class FullscreenAdEvent {
    object Show : FullscreenAdEvent()
    object Impression : FullscreenAdEvent()
    object Click : FullscreenAdEvent()
    object Hide : FullscreenAdEvent()
}
