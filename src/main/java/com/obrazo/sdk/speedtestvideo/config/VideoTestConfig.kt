/*
 * Serializable test settings: run duration, start timeout and overall timeout in milliseconds,
 * plus the video under test.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VideoTestConfig(
    val durationMs: Long,
    val startTimeoutMs: Long,
    val timeoutMs: Long,

    val video: Video

) {
    companion object {
        /**
         * Parser settings that skip JSON fields these classes don't declare, instead of failing.
         */
        private val json = Json {
            ignoreUnknownKeys = true
        }
    }
}
