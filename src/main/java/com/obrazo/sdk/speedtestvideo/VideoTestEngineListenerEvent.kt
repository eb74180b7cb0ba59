/*
 * Defines every event the video test engine can report to its listeners, as a sealed tree so that
 * a when over it is exhaustive. Update events report progress and carry at most one value, a
 * progress figure or the asset URL being played. EndOfTest events each hold a
 * VideoTestCombinedResult, so the gathered data arrives whether the test completed, failed or was
 * cancelled.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

sealed class VideoTestEngineListenerEvent : VideoTestListenerEvent() {
    /**
     * Events that surface information on test progress.
     */
    sealed class Update : VideoTestEngineListenerEvent() {
        object VideoTestStart : Update()
        object VideoTestPlayerStall : Update()
        object VideoTestPlayerResume : Update()
        object VideoTestPlayerComplete : Update()
        data class VideoTestProgress(val progress: Float) : Update()
        data class VideoTestPlaybackStart(val assetUrl: AssetUrl) : Update()
        object VideoTestFirstFrame : Update()
    }

    /**
     * Events that result in test completion.
     */
    sealed class EndOfTest(
        val combinedResult: VideoTestCombinedResult,
    ) : VideoTestEngineListenerEvent() {
        /**
         * A plain class rather than a data class, so equals compares identity and toString is
         * written by hand to show the nested name and the result.
         */
        class VideoTestComplete(combinedResult: VideoTestCombinedResult) :
            EndOfTest(combinedResult) {
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(combinedResult=$combinedResult)"
        }

        class VideoTestFailed(
            val error: VideoTestError,
            combinedResult: VideoTestCombinedResult
        ) : EndOfTest(combinedResult) {
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(error=$error, combinedResult=$combinedResult)"
        }

        class VideoTestCancelled(combinedResult: VideoTestCombinedResult) :
            EndOfTest(combinedResult) {
            override fun toString(): String =
                "VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(combinedResult=$combinedResult)"
        }
    }
}
