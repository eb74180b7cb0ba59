/*
 * Reports VideoPlayerCreationFailed to the PlayerCreatedHandler; ClearTrackerAction calls it when
 * the attach timer expires.
 */
package com.obrazo.sdk.speedtestvideo

import kotlin.jvm.internal.Lambda

internal class PlayerCreationFailureAction(
    private val callback: PlayerCreatedHandler,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        callback(Result.Failure(VideoTestError.VideoPlayerCreationFailed()))
    }
}
