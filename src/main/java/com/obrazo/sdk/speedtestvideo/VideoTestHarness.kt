package com.obrazo.sdk.speedtestvideo

/**
 * Interface used to control the harness implementation, customize configuration, and hold
 * references to video test-related state.
 */
interface VideoTestHarness : VideoTestEngine {
    /**
     * Releases the harness and any allocated resources for future use.
     */
    fun release()

    /**
     * A factory for creating instances of the VideoTest Harness.
     */
    interface Factory {
    }

    /**
     * The implementation of the VideoTest Harness.
     */
    class Impl : VideoTestHarness {

        /**
         * The same manager is handed to the suite factory, so release() here covers the players
         * that suites use.
         */
        private val resourceManager = VideoPlayerResourceManager.Impl(VideoPlayer.Impl.Factory)

        private val engine = VideoTestEngine.Impl(
            VideoTestSuite.Impl.Factory(
                playerResourceManager = resourceManager,
            ),
            listener = object {},
        )

        override fun release() {
            resourceManager.release()
            // The player reference is dropped only after release() has run, so release still sees
            // the current player.
            resourceManager.player = null
        }

        override fun cancel() {
            // Does nothing if no suite is running.
            engine.cancel()
        }

        /**
         * Default factory for the harness.
         */
        object Factory : VideoTestHarness.Factory
    }
}
