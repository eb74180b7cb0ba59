package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Defines a single "block" or group of destinations to be tested in a multi-latency run.
 *
 * @property uniqueId A unique identifier for the test block.
 * @property hosts A list of [MultiLatencyHostConfig] defining the destinations to test within this block.
 */
@Keep
data class MultiLatencyBlockConfig(
    val uniqueId: String? = null,
    val hosts: List<MultiLatencyHostConfig> = emptyList()
)
