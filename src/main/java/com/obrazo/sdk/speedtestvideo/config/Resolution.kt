/*
 * Serializable pixel dimensions of a video frame: width and height.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class Resolution(
    val widthPx: Int,
    val heightPx: Int
)
