package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

// Joins every received job, then cancels the channel once it is consumed.
internal suspend fun drainWifiJobs(channel: ReceiveChannel<Job>) {
    // A failed job does not throw here; join only waits for completion.
    channel.consumeEach { job -> job.join() }
}
