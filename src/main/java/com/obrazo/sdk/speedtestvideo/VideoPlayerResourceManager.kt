package com.obrazo.sdk.speedtestvideo

/**
 * Creates the video test's players in the host's view and frees them when a suite ends.
 */
interface VideoPlayerResourceManager {
    fun createPlayer(config: VideoPlayer.Config, handler: CompletionHandler): VideoPlayer
    fun release()

    class Impl(val factory: VideoPlayer.Impl.Factory) : VideoPlayerResourceManager {
        /** Set by whoever shows the test's view; without it no player can be created. */
        internal var host: VideoPlayer.Impl.Host? = null
        var player: VideoPlayer.Impl? = null

        /**
         * Attaches a new player to the host's view. The handler hears of success on a later UI
         * pass, once the caller holds the returned player; a missing host throws.
         */
        override fun createPlayer(config: VideoPlayer.Config, handler: CompletionHandler): VideoPlayer {
            val host = checkNotNull(host) { "no view to play in" }
            val created = factory.create(config)
            host.view.configurePlayer(host.view.context)
            created.testView = host.view
            host.player = created
            player = created
            runOnUiThread { handler.handleSuccess() }
            return created
        }

        override fun release() {
            player?.release()
        }
    }
}
