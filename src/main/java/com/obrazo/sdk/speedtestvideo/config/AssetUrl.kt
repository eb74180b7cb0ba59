/*
 * Serializable description of one video asset: its internal name, display label and URL.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class AssetUrl(
    val name: String,
    val displayName: String,
    val url: String
)
