/*
 * Download test settings: URL, timeout, monitor collection rate, test size and the probability
 * that ViewModelSource requires.
 */
package com.cyleren

data class ThroughputDownloadTestConfig(
    val downloadUrl: String,
    val downloadTimeoutMs: Long,
    val downloadMonitorCollectionRateMs: Long,
    val testSize: TestSize,
    override val probability: Int,
) : ViewModelSource
