package io.cloudx.sdk.internal.ads.fullscreen.interstitial

import io.cloudx.sdk.internal.ads.fullscreen.FullscreenAdAdapterWrapper

/**
 * Fullscreen adapter wrapper whose event stream uses InterstitialAdapterWrapperEvent.
 */
interface InterstitialAdapterWrapper : FullscreenAdAdapterWrapper<InterstitialAdapterWrapperEvent>
