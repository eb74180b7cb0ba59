/*
 * Immutable result of one download throughput test: its speed, server and size, status, timings,
 * server diagnostics and sampled cumulative byte counts.
 */
package com.cyleren

data class ThroughputDownloadTestResult(
    val speed: Double,
    val throughputAverage: Double,
    val testServer: String?,
    val testSize: Long,
    val tpStatus: Int,
    val dnsLookupTime: Int,
    val ttfa: Int,
    val ttfb: Int,
    val diagnosticAws: String?,
    val awsEdgeLocationDownload: String?,
    val awsXCacheDownload: String?,
    val samplingTimes: List<*>?,
    val samplingCumulativeBytes: List<*>?
)
