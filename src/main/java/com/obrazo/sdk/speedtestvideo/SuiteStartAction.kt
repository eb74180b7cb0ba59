/*
 * Starts a video test suite run. It first tells the test engine that the suite has started, then
 * validates the configured options. A failed validation is dispatched as a suite error. A
 * successful one stores the derived parameters, sets the state to testing and schedules asset
 * selection on the UI thread.
 */
package com.obrazo.sdk.speedtestvideo

internal class SuiteStartAction(private val suiteImpl: VideoTestSuite.Impl) : () -> Unit {
    override fun invoke() {
        suiteImpl.testEngine.dispatch(VideoTestSuiteListenerEvent.Update.SuiteStart)
        
        val result = suiteImpl.configValidator.validate(suiteImpl.options.config)
        // SuiteStart has already been dispatched here, so listeners see a start even when the
        // config is then rejected.
        if (result is Result.Failure) {
            suiteImpl.testEngine.dispatch(VideoTestSuiteListenerEvent.SuiteError(result.error, null))
        } else if (result is Result.Success) {
            val validConfig = result.value
            val video = validConfig.video
            suiteImpl.apply {
                suiteParams = TestSuiteParams(
                    durationMs = validConfig.durationMs,
                    startTimeoutMs = validConfig.startTimeoutMs,
                    timeoutMs = validConfig.timeoutMs,
                    assetUrls = video.adaptivePlaylistUrls,
                    video = video
                )
                // Converts milliseconds to seconds, e.g. 30000 becomes 30.
                testDurationMs = validConfig.durationMs / 1000
                state = VideoTestState.TESTING
                runOnUiThread(SelectAssetAction(suiteImpl))
            }
        }
    }
}
