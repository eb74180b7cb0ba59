/*
 * Runs a speed test from a SpeedtestConfig. It measures latency to each configured server, picks
 * the one with the lowest median, then measures download and then upload against it with a
 * SpeedMeasurer. An empty server list, no reachable server or a non-positive throughput throws, so
 * callers get either a complete SpeedtestResult or an exception.
 */
package io.draderia.sdk

import kotlinx.coroutines.awaitAll

/**
 * Speed test engine: picks the server with the lowest latency, then measures download and upload.
 */
internal class SpeedtestEngine(private val config: SpeedtestConfig) {

    data class ServerSelection(val ping: PingResults, val server: SpeedtestServer)

    /**
     * Any exception from the ping becomes null, so one unreachable server is dropped instead of
     * failing the selection.
     */
    private fun measureLatency(server: SpeedtestServer): Pair<SpeedtestServer, PingResults>? = runCatching {
        val ping = TcpPinger.ping(server.latencyHost)
        server to ping
    }.getOrNull()

    private suspend fun selectBestServer(): ServerSelection {
        val servers = config.servers?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("No servers available")

        // Waits for every latency result, then drops the servers whose ping failed.
        val results = servers.mapAsync(::measureLatency).awaitAll().filterNotNull()

        if (results.isEmpty()) throw IllegalArgumentException("All servers unreachable")

        // Example: medians of 12, 8 and 30 ms select the 8 ms server. On a tie, minBy keeps the
        // first in list order.
        val (server, ping) = results.minBy { it.second.median }
        DraderiaLog.d("SpeedtestEngine: selected server ${server.id} (${ping.median}ms)")
        return ServerSelection(ping, server)
    }

    /**
     * Runs a complete speed test against the server with the lowest latency.
     */
    suspend fun runSpeedtest(): SpeedtestResult {
        // Destructures by position, which matches the order ping, then server, declared in
        // ServerSelection.
        val (ping, server) = selectBestServer()
        DraderiaLog.d("SpeedtestEngine: latency=${ping.median}ms, jitter=${ping.average}ms")

        val measurer = SpeedMeasurer(config)

        val download = measurer.measureDownload(server.downloadUrl)
        // require throws IllegalArgumentException, so a zero download stops the test before any
        // upload.
        require(download.bps > 0) { "Download measurement failed (${download.bps} bps)" }
        DraderiaLog.d("SpeedtestEngine: download=${download.bps}bps (${download.series.size} points)")

        val upload = measurer.measureUpload(server.uploadUrl)
        require(upload.bps > 0) { "Upload measurement failed (${upload.bps} bps)" }
        DraderiaLog.d("SpeedtestEngine: upload=${upload.bps}bps (${upload.series.size} points)")

        return SpeedtestResult(
            downloadSpeed = download.bps,
            downloadSpeedSeries = download.series,
            latency = ping.median,
            jitter = ping.average,
            serverId = server.id,
            uploadSpeed = upload.bps,
            uploadSpeedSeries = upload.series,
        )
    }
}
