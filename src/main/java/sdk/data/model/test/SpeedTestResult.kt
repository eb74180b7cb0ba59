/*
 * Holds one speed test's outcome as an immutable value: summary latency, jitter and throughput
 * figures, per-direction measurement series, and optional DNS and TCP latency details.
 */
package sdk.data.model.test

import sdk.data.model.network.DnsResult

data class SpeedTestResult(
    val latencyMs: Long,
    val jitterMs: Long,
    val downloadBps: Long,
    val uploadBps: Long,
    val isSuccess: Boolean,
    val throughputStatus: ThroughputStatus?,
    val downloadSeries: List<MeasurementPoint>,
    val uploadSeries: List<MeasurementPoint>,
    val dnsMetrics: DnsResult? = null,
    val latencies: List<Long>,
    val dlTcpLatencies: List<Long>? = null,
    val ulTcpLatencies: List<Long>? = null,
    val osDefaultDnsServers: List<String> = emptyList(),
    val natIp: List<String> = emptyList()
)
