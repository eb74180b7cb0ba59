/*
 * Measures TCP connect latency by timing repeated socket connects to one resolved address per
 * enabled address family of each host. tcpConnectAll wraps bare host names into IPv4-only configs,
 * passes them through o1.h, and hands the result to tcpConnectAllResolved. That method drops hosts
 * with no usable address and submits one task per chosen IP to a shared thread pool. It then
 * collects results in host order against one wall-clock budget. Each task runs
 * performMultipleTcpPings, which turns the individual connect times into min, max, average, median
 * and jitter figures.
 */
package sdk.network.data.remote.ping

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.o1
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.math.abs
import sdk.data.model.network.TcpConnectResult
import sdk.network.HostFutures
import sdk.network.ResolvedHostResult
import sdk.network.data.remote.model.MultiLatencyHostConfig

class TcpConnectClient {

    /**
     * A family counts only when the config enables it and its lookup succeeded with at least one
     * IP; a null lookup makes the `== true` check false.
     */
    private fun hasAnyTcpTarget(resolved: ResolvedHostResult): Boolean {
        val hc = resolved.hostConfig
        val dns = resolved.dnsResult
        val ipv4Ok = hc.runIPv4 && dns.iPv4Dns?.let { it.success && it.ips.isNotEmpty() } == true
        val ipv6Ok = hc.runIPv6 && dns.iPv6Dns?.let { it.success && it.ips.isNotEmpty() } == true
        val defaultOk = hc.runOsDefault &&
            dns.osDefaultDns?.dnsResult?.let { it.success && it.ips.isNotEmpty() } == true
        return ipv4Ok || ipv6Ok || defaultOk
    }

    // ─────────────────────────────────────────────────────────
    // MULTIPLE TCP PINGS TO ONE ADDRESS
    // ─────────────────────────────────────────────────────────
    internal fun performMultipleTcpPings(
        host: String, ip: String, port: Int,
        count: Int, timeoutMs: Int, hostId: String = ""
    ): TcpConnectResult {
        // Only successful connects add a time, so the list size can be smaller than count.
        val times = mutableListOf<Long>()
        var lastError: String? = null

        try {
            val socketAddress = InetSocketAddress(ip, port)

            // Each attempt uses a fresh Socket, and a failed attempt does not stop the loop, so
            // all count attempts run unless the outer setup throws.
            for (i in 0 until count) {
                val socket = Socket()
                val startNs = System.nanoTime()
                try {
                    // Per java.net.Socket, a timeoutMs of 0 means the connect waits with no limit.
                    socket.connect(socketAddress, timeoutMs)
                    // Elapsed nanoseconds are truncated to whole milliseconds, so a connect faster
                    // than 1 ms is recorded as 0.
                    times.add((System.nanoTime() - startNs) / 1_000_000)
                } catch (e: Exception) {
                    // Each failure overwrites this, so only the message of the last failed attempt
                    // is reported.
                    lastError = e.message
                } finally {
                    try {
                        socket.close()
                    } catch (ignored: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when building the address throws, for example when the port is out of range,
            // before any attempt is timed.
            return TcpConnectResult(
                host = host, ipAddress = ip, port = port, success = false,
                error = e.message, hostId = hostId
            )
        }

        if (times.isEmpty()) {
            return TcpConnectResult(
                host = host, ipAddress = ip, port = port, success = false,
                error = lastError ?: "All pings failed", hostId = hostId
            )
        }

        val sortedTimes = times.sorted()
        val min = sortedTimes.first()
        val max = sortedTimes.last()
        // The mean is truncated toward zero, so times of 10 and 15 give 12.
        val avg = times.average().toLong()
        // Median of the sorted list: [10, 20, 30] gives 20, and [10, 15] gives (10 + 15) / 2 = 12
        // after integer division.
        val median = if (sortedTimes.size % 2 == 0)
            (sortedTimes[sortedTimes.size / 2 - 1] + sortedTimes[sortedTimes.size / 2]) / 2
        else
            sortedTimes[sortedTimes.size / 2]

        // Jitter is the mean absolute difference between consecutive times in the order they were
        // measured, not sorted order. For [10, 30, 20] that is (20 + 10) / 2 = 15, and a single
        // time leaves it at 0.
        var totalJitter = 0L
        if (times.size > 1) {
            for (i in 1 until times.size) totalJitter += abs(times[i] - times[i - 1])
            totalJitter /= (times.size - 1)
        }

        return TcpConnectResult(
            host = host, ipAddress = ip, port = port,
            success = true,
            minMs = min, maxMs = max, avgMs = avg, medianMs = median,
            jitterMs = totalJitter, latencies = times, hostId = hostId
        )
    }

    // ─────────────────────────────────────────────────────────
    // TCP CONNECT ALL HOSTS
    // ─────────────────────────────────────────────────────────
    fun tcpConnectAll(
        hosts: List<String>, port: Int = 443,
        count: Int = 3, timeoutPerHostMs: Int = 2000,
        maxTotalDurationMs: Long = 10_000L
    ): List<TcpConnectResult> {
        // Every host gets the same port and only the IPv4 family enabled.
        val hostConfigs = hosts.map { MultiLatencyHostConfig(url = it, port = port, runIPv4 = true, runIPv6 = false) }
        return tcpConnectAllResolved(
            resolvedHostResults = o1.h(hostConfigs),
            count = count,
            timeoutPerHostMs = timeoutPerHostMs,
            maxTotalDurationMs = maxTotalDurationMs
        )
    }

    // ─────────────────────────────────────────────────────────
    // TCP CONNECT ALL — single parallel pass
    // ─────────────────────────────────────────────────────────

    // Pings the first IP of each enabled address family per host in parallel.
    // Once the global deadline is hit, all outstanding tasks are cancelled and
    // reported as timed out.
    internal fun tcpConnectAllResolved(
        resolvedHostResults: List<ResolvedHostResult>,
        count: Int = 3,
        timeoutPerHostMs: Int = 2000,
        maxTotalDurationMs: Long = 10_000L
    ): List<TcpConnectResult> {

        // After this filter, every remaining host has at least one family that will receive a
        // task.
        val hostConfigs = resolvedHostResults.filter { hasAnyTcpTarget(it) }
        if (hostConfigs.isEmpty()) return emptyList()

        // Up to three tasks are submitted per host but the pool has one thread per host, capped at
        // 32, so extra tasks queue behind running ones.
        val poolSize = hostConfigs.size.coerceAtMost(32)
        val pool = Executors.newFixedThreadPool(poolSize)

        // Start of the shared budget; each wait below is sized against time elapsed since this
        // point.
        val startTime = System.currentTimeMillis()

        // All IP tasks submitted in ONE flat batch
        val hostFutures = hostConfigs.map { host ->
            val hc = host.hostConfig
            val dns = host.dnsResult
            val osDefaultIps = dns.osDefaultDns?.dnsResult
            val v6Ips = dns.iPv6Dns
            val v4Ips = dns.iPv4Dns

            // Only the first IP of each successful lookup is tested; any other addresses are
            // ignored.
            val firstIpv4 = if (hc.runIPv4 && v4Ips != null && v4Ips.success) v4Ips.ips.firstOrNull() else null
            val firstIpv6 = if (hc.runIPv6 && v6Ips != null && v6Ips.success) v6Ips.ips.firstOrNull() else null
            val firstOsDefault = if (hc.runOsDefault && osDefaultIps != null && osDefaultIps.success) osDefaultIps.ips.firstOrNull() else null

            val url = hc.url
            val port = hc.port
            val uniqueId = hc.uniqueId ?: ""

            // Each future is paired with its IP so that a task cancelled on timeout can still be
            // reported with its address.
            HostFutures(
                ipv4 = firstIpv4?.let {
                    Pair(
                        pool.submit(Callable { performMultipleTcpPings(url, it, port, count, timeoutPerHostMs, uniqueId) }),
                        it
                    )
                },
                ipv6 = firstIpv6?.let {
                    Pair(
                        pool.submit(Callable { performMultipleTcpPings(url, it, port, count, timeoutPerHostMs, uniqueId) }),
                        it
                    )
                },
                osDefault = firstOsDefault?.let {
                    Pair(
                        pool.submit(Callable { performMultipleTcpPings(url, it, port, count, timeoutPerHostMs, uniqueId) }),
                        it
                    )
                }
            )
        }

        // Collect — global deadline checked against elapsed wall time since startTime
        val allResults = mutableListOf<TcpConnectResult>()
        // Results are added in host order and, within a host, in IPv4, IPv6, OS-default order,
        // matching the future list index by index.
        try {
            // Deadline check based on wall clock since startTime,
            // adapted for get(timeout) so we do not block past the remaining budget.
            hostConfigs.forEachIndexed { hostIndex, resolvedHostResult ->
                val hc = resolvedHostResult.hostConfig
                val url = hc.url
                val port = hc.port
                val uniqueId = hc.uniqueId ?: ""
                val hf = hostFutures[hostIndex]
                
                val ips = listOfNotNull(hf.ipv4, hf.ipv6, hf.osDefault)
                
                ips.forEachIndexed { ipIndex, task ->
                    val remaining = maxTotalDurationMs - (System.currentTimeMillis() - startTime)
                    val timeLeft = if (remaining > 0) remaining else 1L
                    
                    try {
                        // get blocks only on this future; tasks still in the queue keep running
                        // while the loop waits.
                        val result = task.first.get(timeLeft, TimeUnit.MILLISECONDS)
                        allResults.add(result)
                    } catch (te: TimeoutException) {
                        val future = task.first
                        allResults.add(
                            TcpConnectResult(
                                host = url, ipAddress = task.second, port = port, success = false,
                                error = "Timed out (Global)", hostId = uniqueId
                            )
                        )
                        // cancel(true) interrupts the worker thread if the task is running and
                        // stops it from starting if it is still queued.
                        future.cancel(true)
                        
                        // The rest of this host's addresses are cancelled and recorded as failed
                        // without waiting on them.
                        for (j in ipIndex + 1 until ips.size) {
                            val currentTask = ips[j]
                            currentTask.first.cancel(true)
                            allResults.add(
                                TcpConnectResult(
                                    host = url, ipAddress = currentTask.second, port = port, success = false,
                                    error = "Global timeout exceeded", hostId = uniqueId
                                )
                            )
                        }
                        
                        // Every later host is marked failed in the same order, so the returned
                        // list still covers every filtered host.
                        for (h in hostIndex + 1 until hostConfigs.size) {
                            val nextResolvedHostResult = hostConfigs[h]
                            val nextHc = nextResolvedHostResult.hostConfig
                            val nextUrl = nextHc.url
                            val nextPort = nextHc.port
                            val nextId = nextHc.uniqueId ?: ""
                            val nextHf = hostFutures[h]
                            
                            val remainingIps = listOfNotNull(nextHf.ipv4, nextHf.ipv6, nextHf.osDefault)
                            if (remainingIps.isEmpty()) {
                                allResults.add(
                                    TcpConnectResult(
                                        host = nextUrl, ipAddress = null, port = nextPort, success = false,
                                        error = "Global timeout exceeded", hostId = nextId
                                    )
                                )
                            } else {
                                remainingIps.forEach { t ->
                                    t.first.cancel(true)
                                    allResults.add(
                                        TcpConnectResult(
                                            host = nextUrl, ipAddress = t.second, port = nextPort, success = false,
                                            error = "Global timeout exceeded", hostId = nextId
                                        )
                                    )
                                }
                            }
                        }
                        // The early return still passes through the finally block, so the pool is
                        // shut down.
                        return allResults
                    } catch (e: Exception) {
                        allResults.add(
                            TcpConnectResult(
                                host = url, ipAddress = task.second, port = port, success = false,
                                error = e.localizedMessage, hostId = uniqueId
                            )
                        )
                    }
                }
            }
        } finally {
            // shutdownNow interrupts any running tasks and discards queued ones, so no connects
            // outlive this call.
            pool.shutdownNow()
        }

        return allResults
    }
}
