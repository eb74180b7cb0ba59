package com.cyleren

/**
 * Server selection settings. There is a general latency threshold and one per network generation,
 * and download, upload and latency tests each keep their own server list.
 */
data class TestConfig(
    val serverSelectionLatencyThreshold: Int,
    val serverSelectionLatencyThreshold2g: Int,
    val serverSelectionLatencyThreshold2gp: Int,
    val serverSelectionLatencyThreshold3g: Int,
    val serverSelectionLatencyThreshold3gp: Int,
    val serverSelectionLatencyThreshold4g: Int,
    val serverSelectionMethod: String,
    val downloadServers: List<TestServer>,
    val uploadServers: List<TestServer>,
    val latencyServers: List<TestServer>,
)
