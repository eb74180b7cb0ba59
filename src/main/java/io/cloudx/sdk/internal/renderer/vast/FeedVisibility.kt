package io.cloudx.sdk.internal.renderer.vast

/**
 * Collects the ad's exposure into its impression gate for as long as the calling coroutine runs.
 */
internal suspend fun feedVisibility(ad: VastFullscreenAd) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    ad.visibilityTracker.exposure.collect(VisibilityFeederCollector(ad))
}
