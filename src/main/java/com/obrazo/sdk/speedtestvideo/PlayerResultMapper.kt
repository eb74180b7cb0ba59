/*
 * Converts the Unit attachment outcome into a player outcome: success carries the created player,
 * failure keeps its error, and either goes to the PlayerSetupHandler.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class PlayerResultMapper(
    private val callback: PlayerSetupHandler,
    private val player: VideoPlayer,
) : Lambda<Unit>(1), (Result<VideoTestError, Unit>) -> Unit {
    override fun invoke(result: Result<VideoTestError, Unit>) {
        when (result) {
            is Result.Success -> {
                callback(Result.Success(player))
            }

            is Result.Failure -> {
                callback(Result.Failure(result.error))
            }
        }
    }
}
