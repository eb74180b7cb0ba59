package com.pelmelix.m2sdk.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

// Joins every received job, then cancels the channel once it is consumed.
internal suspend fun drainNdtJobs(channel: ReceiveChannel<Job>) {
    // Joins in arrival order, so one slow job delays later ones; returns once closed.
    channel.consumeEach { job -> job.join() }
}
