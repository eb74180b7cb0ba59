package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig

/**
 * What a caller asks the engine to test.
 */
data class VideoTestOptions(val config: VideoTestConfig)
