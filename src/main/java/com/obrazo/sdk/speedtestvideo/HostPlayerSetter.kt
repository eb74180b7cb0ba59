/*
 * Stores the player on the host when invoked; a player that is not a VideoPlayer.Impl throws
 * ClassCastException.
 */
package com.obrazo.sdk.speedtestvideo

internal class HostPlayerSetter(private val host: VideoPlayer.Impl.Host, private val player: VideoPlayer) :
  (Unit) -> Unit {
  override fun invoke(value: Unit) {
    host.player = player as VideoPlayer.Impl
  }

}
