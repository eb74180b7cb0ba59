package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * Consumes all jobs from a channel and waits for their completion.
 *
 * Usage:
 * ```
 * ChannelDrainer(channel).drain()
 * ```
 *
 * @param sourceChannel The channel containing jobs to drain
 */
internal class ChannelDrainer(
    private val sourceChannel: ReceiveChannel<Job>
) {
    suspend fun drain() {
        // Joins one job at a time in receive order, returning only after the channel is closed and
        // emptied.
        sourceChannel.consumeEach { anrJob ->
            anrJob.join()
        }
    }
}
