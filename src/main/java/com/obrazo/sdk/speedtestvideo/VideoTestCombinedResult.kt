package com.obrazo.sdk.speedtestvideo

/**
 * Combined result of a video test run.
 */
data class VideoTestCombinedResult(
    val videoTestResult: VideoTestResult?,
) {
    /**
     * Empty companion, so extension functions can be declared on VideoTestCombinedResult's
     * companion.
     */
    companion object
}
