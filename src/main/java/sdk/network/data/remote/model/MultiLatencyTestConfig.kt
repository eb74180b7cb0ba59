package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * The root configuration for the multi-latency test feature.
 *
 * @property executionIntervalMinutes The interval (in minutes) between multi-latency test runs.
 * @property blocks A list of [MultiLatencyBlockConfig], where each block represents a group of related tests.
 */
@Keep
data class MultiLatencyTestConfig(
    val executionIntervalMinutes: Int = 60,
    val blocks: List<MultiLatencyBlockConfig> = emptyList()
)
