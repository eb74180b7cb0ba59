package io.cloudx.sdk.internal.renderer.vast

/**
 * A parsed VAST tag: either a terminal [Inline] ad, or a [Wrapper] pointing at
 * another tag.
 */
internal sealed interface VastDocument {
    data class Inline(val ad: VastAd) : VastDocument
    /**
     * Besides the next tag's URI, a wrapper keeps its own parsed ad.
     */
    data class Wrapper(
        val adTagUri: String,
        /** The wrapper's own ad data. */
        val wrapperAd: VastAd,
    ) : VastDocument
}
