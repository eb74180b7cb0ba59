package io.cloudx.sdk.internal.renderer.vast

/** Values a VAST macro resolves to at fire time. */
internal data class VastMacroValues(
    val contentPlayheadMs: Long?,
    val assetUri: String?,
    val errorCode: Int?,
)
