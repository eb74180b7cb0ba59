package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * Consumes all jobs from a channel and waits for their completion.
 *
 * Usage:
 * ```
 * ChannelForEach(channel).drain()
 * ```
 *
 * @param sourceChannel The channel containing jobs to drain
 */
internal class ChannelForEach(
    private val sourceChannel: ReceiveChannel<Job>
) {
    suspend fun drain() {
        // If this loop exits early, for example when the caller is cancelled mid-join, consumeEach
        // cancels the channel.
        sourceChannel.consumeEach { anrJob ->
            anrJob.join()
        }
    }
}
