/*
 * Sends the playback position in seconds to the listener, but only while the state is Active and
 * the view has a player.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerTimeLambda(private val impl: VideoPlayer.Impl) : () -> Unit {
  override fun invoke() {
    if (impl.state is VideoPlayer.Impl.State.Active) {
      val player = impl.testView?.player
      if (player != null) {
        // The position is in milliseconds, so 2500 becomes 2.5 seconds.
        val time = player.currentPosition / 1000.0f
        impl.listener
          ?.onPlayerEvent(VideoPlayerListenerEvent.PlayerOnTime(time))
      }
    }
  }

}
