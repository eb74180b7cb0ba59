/*
 * Serializable record of a playback exception; `class` and `toString` use fixed JSON key names,
 * and the four numeric or name details are optional and default to null.
 */
package com.obrazo.sdk.speedtestvideo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExoPlaybackExceptionReport(
    @SerialName("class") val className: String,
    val type: Int? = null,
    val errorCode: Int? = null,
    val errorCodeName: String? = null,
    val rendererName: String? = null,
    val stackTrace: String,
    @SerialName("toString") val toString: String
)
