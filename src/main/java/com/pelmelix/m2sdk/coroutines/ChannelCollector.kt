package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * Consumes all jobs from a channel and waits for their completion.
 *
 * Usage:
 * ```
 * ChannelCollector(channel).drain()
 * ```
 *
 * @param sourceChannel The channel containing jobs to drain
 */
internal class ChannelCollector(
    private val sourceChannel: ReceiveChannel<Job>
) {
    suspend fun drain() {
        // join only waits, so a job that failed or was cancelled does not throw here, and draining
        // continues.
        sourceChannel.consumeEach { anrJob ->
            anrJob.join()
        }
    }
}
