package io.cloudx.sdk.internal.renderer.vast

import kotlin.time.Duration

/**
 * The linear creative of a VAST ad: its media files, tracking events and click URLs.
 */
internal data class VastLinear(
    /** null when no duration is known. */
    val duration: Duration?,
    val skipOffset: VastSkipOffset?,
    val mediaFiles: List<VastMediaFile>,
    val trackingEvents: Map<VastTrackingEvent, List<String>>,
    val clickThroughUrl: String?,
    val clickTrackingUrls: List<String>,
)
