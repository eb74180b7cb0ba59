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
) {
    /** The tests the SDK config lists; the server selection fields keep their defaults. */
    var tests: TestList = EmptyTests.INSTANCE
    var testSettings: TestSettings? = null
    var enabled: Boolean = true

    /** The config's test part: its settings, its tests and whether they run. */
    constructor(settings: TestSettings, tests: TestList, enabled: Boolean) :
        this(0, 0, 0, 0, 0, 0, "", emptyList(), emptyList(), emptyList()) {
        this.testSettings = settings
        this.tests = tests
        this.enabled = enabled
    }
}
