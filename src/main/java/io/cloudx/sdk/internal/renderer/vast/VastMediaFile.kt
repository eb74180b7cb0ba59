package io.cloudx.sdk.internal.renderer.vast

/** A media file of a linear creative. */
internal data class VastMediaFile(
    val url: String,
    val mimeType: String,
    val widthPx: Int,
    val heightPx: Int,
    val bitrateKbps: Int?,
)
