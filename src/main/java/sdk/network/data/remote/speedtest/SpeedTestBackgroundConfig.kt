/*
 * Adds background scheduling to the base speed test settings: a run-after-install flag and
 * separate monthly run caps for mobile and Wi-Fi. It overrides every inherited property and
 * forwards eleven of them to the base constructor.
 */
package sdk.network.data.remote.speedtest

import androidx.annotation.Keep

/**
 * Being a data class, its equality, hashCode, copy and toString cover all sixteen constructor
 * properties.
 */
@Keep
data class SpeedTestBackgroundConfig(
    override val downloadUrl: String = "",
    override val uploadUrl: String = "",
    override val latencyHost: String = "8.8.8.8",
    override val durationMs: Long = 3000L,
    override val warmUpMs: Long = 500L,
    override val initialThreadCount: Int = 4,
    override val maxThreadCount: Int = 16,
    override val bufferSize: Int = 65536,
    override val updateIntervalMs: Long = 50L,
    override val thresholdMediumBps: Long = 50_000_000L,
    override val thresholdHighBps: Long = 500_000_000L,
    override val speedTestVersion: String = "",
    override val manifest: String = "",
    val executeAfterInstallation: Boolean = false,
    val maximumExecutionPerMonthMobile: Int = 0,
    val maximumExecutionPerMonthWiFi: Int = 0
) : SpeedTestConfig(
    downloadUrl = downloadUrl,
    uploadUrl = uploadUrl,
    latencyHost = latencyHost,
    durationMs = durationMs,
    warmUpMs = warmUpMs,
    initialThreadCount = initialThreadCount,
    maxThreadCount = maxThreadCount,
    bufferSize = bufferSize,
    updateIntervalMs = updateIntervalMs,
    thresholdMediumBps = thresholdMediumBps,
    thresholdHighBps = thresholdHighBps
)
