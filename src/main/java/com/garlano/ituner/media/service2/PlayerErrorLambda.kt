/*
 * Reports a player failure and then moves playback to the next stream. The controller's current
 * item and stream are read first. A message is built and passed to the controller only when both
 * are present, but loadNextStream runs in every case.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.RadioStream
import kotlinx.coroutines.CoroutineScope

/**
 * Reports a player error and moves on to the next stream.
 */
class PlayerErrorLambda(
    private val owner: MediaPlaybackCoordinator,
    private val tag: String?,
    private val type: Int,
    private val code: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reporter = owner.playbackController
        val item = reporter.b_3 as BaseMediaItem?
        val stream = reporter.d_3 as RadioStream?
        if (item != null && stream != null) {
            // For example, tag "exo", type 2 and code 1004 give "Player error (tag=exo  type=2
            // code=1004)", with two spaces before type and code; a null tag appends the text null.
            val msg = buildString {
                append("Player error (tag=")
                append(tag)
                append("  type=")
                append(type)
                append("  code=")
                append(code)
                append(")")
            }
            reporter.O(item, stream, msg)
        }

        owner.loadNextStream()
    }
}
