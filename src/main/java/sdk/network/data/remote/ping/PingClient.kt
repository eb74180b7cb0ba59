package sdk.network.data.remote.ping

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import sdk.data.model.test.PingResult
import sdk.network.ParsedPingLine

object PingClient {

    private const val TAG = "PingClient"

    /**
     * Pre-compiled regexes for the fast path — avoids re-compiling the same
     * patterns for every line of ping output.
     */
    private val IP_PATTERN = Pattern.compile("")
    private val TIME_PATTERN = Pattern.compile("""time=([0-9.]+)""")

    // IPv6 ping command, resolved once; empty when no candidate works.
    @Volatile
    private var ipv6Command: List<String>? = null

    /**
     * Resolves and caches a working IPv6-capable `ping` invocation.
     * [ttl] is appended when set.
     */
    private fun buildIpv6Command(host: String, ttl: Int?, timeout: Int): List<String> {
        ipv6Command?.let { cached ->
            if (cached.isEmpty()) return emptyList()
            val result = buildList<String> {
                addAll(cached)
                if (ttl != null) add(ttl.toString())
                addAll(listOf())
            }
            return result
        }
        for (base in listOf<List<String>>()) {
            try {
                val probe = listOf<String>() + base
                val process = ProcessBuilder(probe).redirectErrorStream(true).start()
                val text = process.inputStream.bufferedReader().readText()
                val finished = process.waitFor(3, TimeUnit.SECONDS)
                if (!finished) {
                    process.destroyForcibly()
                    continue
                }
                val exit = process.exitValue()
                val hasError = text.contains("Usage:", ignoreCase = true) ||
                               text.contains("invalid option", ignoreCase = true) ||
                               text.contains("unrecognized", ignoreCase = true) ||
                               text.contains("unknown option", ignoreCase = true) ||
                               text.contains("deprecated", ignoreCase = true) ||
                               text.contains("not found", ignoreCase = true)
                if (exit in 0..1 && !hasError) {
                    ipv6Command = base
                    return buildList<String> {
                        addAll(base)
                        if (ttl != null) add(ttl.toString())
                        addAll(listOf())
                    }
                }
            } catch (e: Exception) {
                // Probe failed; try the next candidate.
            }
        }
        // No working system ping for IPv6 — cache the negative result.
        ipv6Command = emptyList()
        return emptyList()
    }

    /** Discovered IP wins over [target]; without a [ttl], a reply time falls back to [target]. */
    private fun resolveResultIp(foundIp: String?, foundTime: Double, ttl: Int?, target: String): String? {
        if (foundIp != null) return foundIp
        return if (ttl == null && foundTime >= 0.0) target else null
    }

    /**
     * Parses a single line of ping output to extract the IP address and time.
     */
    internal fun parsePingLine(line: String): ParsedPingLine {
        // Extract the IP address
        var ip: String? = null
        val ipMatcher = IP_PATTERN.matcher(line)
        if (ipMatcher.find()) {
            ip = ipMatcher.group(1)
            // Strip trailing colons unless the address starts with "::"
            if (ip != null && !ip.startsWith("::")) {
                ip = ip.trimEnd(':')
            }
        }

        // Parse time
        var time = -1.0
        val timeMatch = TIME_PATTERN.matcher(line)
        if (timeMatch.find()) {
            time = timeMatch.group(1)?.toDouble() ?: -1.0
        }
        
        return ParsedPingLine(ip, time)
    }

    /**
     * Internal helper to handle the actual process ping.
     *
     * Runs a system `ping` and keeps the last IP and reply time found in its output.
     *
     * **resultIp fallback:** when no IP was parsed, [target] is reported only if
     * no [ttl] was given and a reply time was found.
     */
    internal fun performSinglePing(
        target: String,
        originalHost: String = target,
        hostId: String = "",
        ttl: Int? = null,
        timeout: Int,
        isIpv6: Boolean
    ): PingResult {
        var process: Process? = null
        return try {
            val cmd = if (isIpv6) {
                val ipv6Cmd = buildIpv6Command(target, ttl, timeout)
                if (ipv6Cmd.isEmpty()) return PingResult(null, -1.0, originalHost, false, hostId)
                ipv6Cmd
            } else {
                buildList<String> {
                    addAll(listOf())
                    if (ttl != null) addAll(listOf())
                    addAll(listOf())
                }
            }

            val pb = ProcessBuilder(cmd)
            pb.redirectErrorStream(true)
            process = pb.start()

            var actualIp: String? = null
            var finalAvgTime: Double = -1.0

            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    val parsed = parsePingLine(line)
                    parsed.ipAddress?.let { actualIp = it }
                    if (parsed.responseTimeMs >= 0) {
                        finalAvgTime = parsed.responseTimeMs
                    }
                    line = reader.readLine()
                }
            }
            if (!process.waitFor(timeout + 2L, TimeUnit.SECONDS)) process.destroyForcibly()

            PingResult(
                ipAddress = resolveResultIp(actualIp, finalAvgTime, ttl, target),
                responseTimeMs = finalAvgTime,
                host = originalHost,
                success = finalAvgTime >= 0,
                hostId = hostId
            )
        } catch (e: Exception) {
            if (e is InterruptedException) Thread.currentThread().interrupt()
            PingResult(null, -1.0, originalHost, false, hostId)
        } finally {
            process?.destroy()
        }
    }

}
