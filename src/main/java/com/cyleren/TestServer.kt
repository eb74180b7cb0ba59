package com.cyleren

/**
 * A server a speed or latency test measures against: its name and the URL the test calls.
 */
data class TestServer(
    @JvmField val name: String,
    @JvmField val url: String
)
