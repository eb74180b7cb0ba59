package com.obrazo.sdk.speedtestvideo

/**
 * Result of a video test.
 */
data class VideoTestResult(
    /**
     * Surfaces the state of the test once completed.
     */
    val state: VideoTestState,
    /**
     * The maximum resolution during the test.
     */
    val maximumResolution: String,
    /**
     * The adaptive buffer percentage of the playback.
     */
    val adaptiveBufferPercentage: Float,
    /**
     * The videoTest data gathered during when running the suite.
     */
    val videoTestData: VideoTestData?,
){
}
