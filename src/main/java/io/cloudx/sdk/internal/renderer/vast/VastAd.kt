package io.cloudx.sdk.internal.renderer.vast

/**
 * One VAST ad (inline, or a wrapper's own data): its linear creative, impression and error
 * beacons, companion end cards and OM verifications.
 */
internal data class VastAd(
    val linear: VastLinear,
    val impressionUrls: List<String>,
    val errorUrls: List<String>,
    val companions: List<VastCompanion>,
    val verifications: List<VastVerification>,
)

/**
 * A companion creative, shown as an end card: one of a static image or script, an HTML snippet or
 * an iframe address, with its size in pixels, click-through and tracking.
 */
internal data class VastCompanion(
    val widthPx: Int,
    val heightPx: Int,
    val staticResourceUrl: String?,
    val staticResourceMimeType: String?,
    val htmlResource: String?,
    val iframeResourceUrl: String?,
    val altText: String?,
    val clickThroughUrl: String?,
    val clickTrackingUrls: List<String>,
    val trackingEvents: Map<VastTrackingEvent, List<String>>,
)

/** The inline ad a wrapper chain ended in, with the wrappers' tracking merged in. */
internal data class VastResolvedAd(
    val ad: VastAd,
    val wrapperDepth: Int,
)
