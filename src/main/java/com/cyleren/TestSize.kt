package com.cyleren

/**
 * The size of a throughput download test, as [ThroughputDownloadTestConfig] holds it. The config
 * only carries it (no caller reads a member of it), so it has none.
 */
class TestSize
