package io.cloudx.sdk.internal.renderer.omid

/**
 * Creative identification metadata for an OMID session: the bid id and the creative content URL.
 */
data class OmidCreativeInfo(val bidId: String?, val contentUrl: String?)
