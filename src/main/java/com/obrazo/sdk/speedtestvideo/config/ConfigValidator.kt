package com.obrazo.sdk.speedtestvideo.config

import com.obrazo.sdk.speedtestvideo.Result
import com.obrazo.sdk.speedtestvideo.VideoTestError

/**
 * Checks a video test configuration before a suite runs.
 */
interface ConfigValidator {
    fun validate(config: VideoTestConfig): Result<VideoTestError, VideoTestConfig>

    class Impl : ConfigValidator {
        /**
         * A config needs at least one asset url and positive durations and timeouts.
         */
        override fun validate(config: VideoTestConfig): Result<VideoTestError, VideoTestConfig> = when {
            config.video.adaptivePlaylistUrls.isEmpty() -> Result.Failure(VideoTestError.InvalidConfig.NoAssetUrls)
            config.durationMs <= 0 -> Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("durationMs"))
            config.startTimeoutMs <= 0 -> Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("startTimeoutMs"))
            config.timeoutMs <= 0 -> Result.Failure(VideoTestError.InvalidConfig.ParameterOutOfSpec("timeoutMs"))
            else -> Result.Success(config)
        }
    }
}
