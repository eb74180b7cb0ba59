package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Defines the configuration for a single destination within a [MultiLatencyBlockConfig].
 *
 * This includes the target URL and the specific types of network measurements to perform.
 *
 * @property uniqueId A unique identifier for this host configuration.
 * @property url The hostname or IP address to test (e.g., "google.com", "9.9.9.9").
 * @property port The port to use for this destination (e.g., 443, 80).
 * @property runIPv4 Whether to test this destination over IPv4.
 * @property runIPv6 Whether to test this destination over IPv6.
 * @property runTraceroute Whether to perform a traceroute test.
 * @property runTcpConnect Whether to perform a TCP connection test.
 * @property runOsDefault Whether to test this destination using the OS default settings.
 * @property runPing Whether to run a ping test.
 */
@Keep
data class MultiLatencyHostConfig(
    val uniqueId: String? = null,
    val url: String = "",
    val port: Int = 443,
    val runIPv4: Boolean = true,
    val runIPv6: Boolean = false,
    val runTraceroute: Boolean = false,
    val runTcpConnect: Boolean = false,
    val runOsDefault: Boolean = false,
    val runPing: Boolean = false
)
