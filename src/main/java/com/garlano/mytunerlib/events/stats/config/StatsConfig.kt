package com.garlano.mytunerlib.events.stats.config

/**
 * The statistics settings SyncRepository reads: how many country groups one request sends
 * ([batchSize]), and what the scheduler's periodic run (ScopedSyncLambda kind 0) hands
 * fetchInBatches under the names it reads them by: [source] the batch size, [target] the run's
 * time limit (ms), [region] the tries of a batch, [mode] the time the entries are stored by, [flags]
 * the pause between batches (ms) and [filters] the comma-separated entries to send.
 */
class StatsConfig(
    val batchSize: Int,
    val target: Long = 0L,
    val region: Int = 1,
    val mode: Long = 0L,
    val flags: Long = 0L,
    val filters: String = "",
) {
    val source: Int get() = batchSize
}
