package com.garlano.mytunerlib.events.stats.config

/** The statistics settings SyncRepository reads: how many country groups one request sends. */
class StatsConfig(val batchSize: Int)
