package io.cloudx.sdk.internal.renderer.vast

import io.cloudx.sdk.internal.common.ViewExposure
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds exposure changes into [VastFullscreenAd.impressionGate]; an exposure of 50% or more
 * counts as visible.
 */
internal class VisibilityFeederCollector(private val ad: VastFullscreenAd) : FlowCollector<ViewExposure> {
    override suspend fun emit(value: ViewExposure) {
        // Inclusive threshold: exactly 50.0% counts as visible, 49.9% does not.
        ad.impressionGate.onVisibilityChanged(value.exposedPercentage >= 50.0f)
    }
}
