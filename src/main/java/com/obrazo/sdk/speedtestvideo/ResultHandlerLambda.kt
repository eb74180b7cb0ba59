/*
 * Runs the result through onSuccess with a HostPlayerSetter for the host and player, then passes
 * whatever onSuccess returns to the callback.
 */
package com.obrazo.sdk.speedtestvideo

internal class ResultHandlerLambda(
  private val callback: PlayerResultMapper,
  private val host: VideoPlayer.Impl.Host,
  private val player: VideoPlayer
) : (Result<VideoTestError, Unit>) -> Unit {
  override fun invoke(result: Result<VideoTestError, Unit>) {
    callback.invoke(
      result.onSuccess(
        HostPlayerSetter(host, player)
      )
    )
  }
}
