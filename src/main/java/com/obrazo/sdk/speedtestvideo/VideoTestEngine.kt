package com.obrazo.sdk.speedtestvideo

import java.util.ArrayList

/**
 * The video_test_engine is the backbone of the video testing harness, kicking off a
 * test suite and sending notifications back to the calling harness in orderly fashion.
 */
interface VideoTestEngine {
    /**
     * Requests the engine cancels abruptly, preserving test data.
     */
    fun cancel()

    /**
     * The implementation of the video_test_engine used within the testing harness.
     */
    class Impl(
        // Factory that provides new instances of the suite.
        val suiteFactory: VideoTestSuite.Impl.Factory,
        // Entity to receive hooks.
        listener: Any,
    ) : VideoTestEngine, VideoTestSuiteListener,
        ApplicationStateProvider.Listener {
        val listeners = ArrayList<com.obrazo.sdk.workers.VideoTestWorkerListener>()

        // Selector used to select an asset url.
        val assetUrlSelector: FirstItemTestSuiteAssetUrlSelector =
            FirstItemTestSuiteAssetUrlSelector()

        // Currently executing test suite.
        var currentSuite: VideoTestSuite? = null

        override fun cancel() {
            // Requests the engine cancels abruptly, preserving test data.
            assertOnUiThread()
            // If not running, this is a no-op.
            val suite = currentSuite ?: return

            // Cancel the running suite and keep its result
            val result = suite.cancel()
            val eng = VideoTestCombinedResult(result)

            // Cleared before the cancel notification is posted, so a listener reacting to it can
            // call startSuite without being refused.
            currentSuite = null

            runOnUiThread(
                NotifyCancelledAction(
                    this,
                    eng
                )
            )
        }


        fun startSuite(optionsSuite: VideoTestOptions): Boolean {
            // Starts a new test suite.
            assertOnUiThread()
            // Only one suite may run at a time.
            if (currentSuite != null) {
                // Refused while a suite is active; the caller must cancel it before starting
                // another.
                return false
            }

            val optionsSuiteLocal = VideoTestSuite.Options(
                optionsSuite.config,
                assetUrlSelector
            )
            // Create and start testSuite
            val resultSuite = VideoTestSuite.Impl(
                suiteFactory.playerResourceManager, this, optionsSuiteLocal
            )
            // Set before the start action runs, so a second startSuite call in between is
            // rejected.
            currentSuite = resultSuite

            runOnUiThread(
                SuiteStartAction(
                    resultSuite
                )
            )
            return true
        }


        // Suite events are relayed on the UI thread, where cancel and startSuite also require to
        // be called.
        fun dispatch(
            event: VideoTestSuiteListenerEvent
        ) {
            runOnUiThread(
                SuiteEventDispatcher(
                    event,
                    this
                )
            )
        }
    }
}
