/*
 * Resolves a host name with one binary DNS query sent by HTTPS POST to a fixed resolver, and
 * reports how long each phase took. resolve maps the IP version to a record type. performQuery
 * connects through a TimedSslSocketFactory so that the TLS handshake time can be split out of the
 * connect time. constructDnsQuery builds the wire-format request, and parseDnsResponse uses
 * skipName to walk the reply and collect address records. Any exception becomes an unsuccessful
 * DnsResult with a time of -1.
 */
package sdk.network.data.remote.doh

import android.os.SystemClock
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import sdk.data.model.network.DnsResult
import sdk.network.ParsedDnsResponse
import sdk.network.TimedSslSocketFactory

class DnsOverHttpClient {
    private val random = Random()

    fun resolve(host: String, version: IpVersion): DnsResult =
        performQuery(
            host,
            when (version) {
                // These are standard DNS record types: 1 is A (IPv4) and 28 is AAAA (IPv6).
                IpVersion.V4 -> 1
                IpVersion.V6 -> 28
            },
        )

    private fun performQuery(
        host: String,
        type: Int,
    ): DnsResult {
        val t0 = SystemClock.elapsedRealtimeNanos()
        return try {
            val url = URL("https://8.8.8.8/dns-query")
            val connection = (url.openConnection() as HttpURLConnection)
            try {
                val timedFactory = TimedSslSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory())
                if (connection is HttpsURLConnection) {
                    connection.sslSocketFactory = timedFactory
                    // The server is reached by IP, so the certificate is checked against its DoH host name
                    connection.hostnameVerifier = HostnameVerifier { _, session ->
                        HttpsURLConnection.getDefaultHostnameVerifier().verify("dns.google", session)
                    }
                }

                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.doInput = true
                connection.useCaches = false
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.setRequestProperty("Host", "dns.google")
                connection.setRequestProperty("Content-Type", "application/dns-message")
                connection.setRequestProperty("Accept", "application/dns-message")
                connection.setRequestProperty("Cache-Control", "no-cache, no-store")
                val tHandshake = SystemClock.elapsedRealtimeNanos()
                connection.connect()
                val tConnected = SystemClock.elapsedRealtimeNanos()
                // connect() covers both the TCP setup and the TLS handshake, so the TCP time is
                // whatever is left after subtracting the factory's handshake time. For example, a
                // 120 ms connect with a 90 ms handshake gives tcpMs 30, and the result is clamped
                // at 0.
                val connectMs = (tConnected - tHandshake) / 1_000_000

                val handshakeMs = timedFactory.lastHandshakeMs
                // A handshake value of -1 is passed through, so the TCP time is reported as -1 as
                // well.
                val tcpMs = if (handshakeMs == -1L) -1L else (connectMs - handshakeMs).coerceAtLeast(0L)
                val query = constructDnsQuery(host, type)
                connection.outputStream.use { os -> os.write(query) }

                val tReqStart = SystemClock.elapsedRealtimeNanos()
                // requestMs runs from after the body is written until the response code, meaning
                // the headers, is available.
                val responseCode = connection.responseCode
                val tRespHeaders = SystemClock.elapsedRealtimeNanos()
                val requestMs = (tRespHeaders - tReqStart) / 1_000_000

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    val totalTimeMs = (SystemClock.elapsedRealtimeNanos() - t0) / 1_000_000
                    // A non-200 reply is reported as a failure that carries the HTTP code but none
                    // of the per-phase timings.
                    return DnsResult(false, host, totalTimeMs, ips = emptyList(), httpResponseCode = responseCode)
                }

                val bytes = connection.inputStream.use { it.readBytes() }
                val parsed = parseDnsResponse(bytes)
                val t2End = SystemClock.elapsedRealtimeNanos()
                val t2Ms = (t2End - tRespHeaders) / 1_000_000

                // The total is the sum of the phases, not wall time since t0, so setup before
                // connect is left out. For example, 30 + 90 + 50 + 5 = 175 ms.
                val totalTimeMs = tcpMs + handshakeMs + requestMs + t2Ms
                return DnsResult(
                    true,
                    host,
                    totalTimeMs,
                    tcpMs,
                    handshakeMs,
                    requestMs,
                    t2Ms,
                    parsed.ips,
                    parsed.ttlSeconds,
                    parsed.minTtlSeconds,
                    responseCode,
                )
            } finally {
                connection.disconnect()
            }
        } catch (_: Exception) {
            // An unreachable resolver, a timeout, an I/O error or a parse exception all end up
            // here, with -1 as the time.
            DnsResult(false, host, -1L, ips = emptyList())
        }
    }

    private fun constructDnsQuery(
        host: String,
        type: Int,
    ): ByteArray {
        val out = ByteArrayOutputStream()
        val dos = DataOutputStream(out)
        // The header holds a random ID, flags 0x0100 that ask for recursion, one question and zero
        // answer, authority and additional records.
        dos.writeShort(random.nextInt(0xffff))
        dos.writeShort(0x0100)
        dos.writeShort(1)
        dos.writeShort(0)
        dos.writeShort(0)
        dos.writeShort(0)
        // Each dot-separated label is written as a length byte followed by its bytes. Empty labels
        // from a trailing or doubled dot are skipped, so "example.com." encodes the same as
        // "example.com".
        host.split(".").forEach { part ->
            if (part.isEmpty()) return@forEach
            val bytes = part.toByteArray(Charsets.UTF_8)
            dos.writeByte(bytes.size)
            dos.write(bytes)
        }
        // A zero-length root label ends the name, followed by QTYPE and QCLASS 1, the Internet
        // class.
        dos.writeByte(0)
        dos.writeShort(type)
        dos.writeShort(1)
        return out.toByteArray()
    }

    private fun parseDnsResponse(data: ByteArray): ParsedDnsResponse {
        // Any reply shorter than the 12-byte header gives an empty result with no minimum TTL.
        if (data.size < 12) return ParsedDnsResponse(emptyList(), emptyList(), null)
        val dis = DataInputStream(ByteArrayInputStream(data))
        dis.readShort()
        dis.readShort()
        val qCount = dis.readShort().toInt() and 0xFFFF
        val anCount = dis.readShort().toInt() and 0xFFFF
        dis.readShort()
        dis.readShort()
        var index = 12
        repeat(qCount) {
            index = skipName(data, index)
            index += 4
        }
        val ips = mutableListOf<String>()
        val ttls = mutableListOf<Long>()
        repeat(anCount) {
            index = skipName(data, index)
            // The name must be followed by 10 fixed bytes: type (2), class (2), TTL (4) and data
            // length (2).
            if (index + 10 > data.size) return@repeat
            val type = ((data[index].toInt() and 0xFF) shl 8) or (data[index + 1].toInt() and 0xFF)
            val ttl =
                ((data[index + 4].toLong() and 0xFF) shl 24) or
                    ((data[index + 5].toLong() and 0xFF) shl 16) or
                    ((data[index + 6].toLong() and 0xFF) shl 8) or
                    (data[index + 7].toLong() and 0xFF)
            val len = ((data[index + 8].toInt() and 0xFF) shl 8) or (data[index + 9].toInt() and 0xFF)
            index += 10
            if (index + len > data.size) return@repeat
            // Only A records with 4 data bytes and AAAA records with 16 are kept. CNAME and other
            // records are stepped over using len.
            if (type == 1 && len == 4) {
                ips.add("${data[index].toInt() and 0xFF}.${data[index + 1].toInt() and 0xFF}.${data[index + 2].toInt() and 0xFF}.${data[index + 3].toInt() and 0xFF}")
                ttls.add(ttl)
            } else if (type == 28 && len == 16) {
                val sb = StringBuilder()
                (0 until 16 step 2).forEach { i ->
                    if (i > 0) sb.append(":")
                    // Each group is printed in hex without leading zeros or :: compression, for
                    // example 2001:db8:0:0:0:0:0:1.
                    sb.append(Integer.toHexString(((data[index + i].toInt() and 0xFF) shl 8) or (data[index + i + 1].toInt() and 0xFF)))
                }
                ips.add(sb.toString())
                ttls.add(ttl)
            }
            index += len
        }
        return ParsedDnsResponse(ips, ttls, ttls.minOrNull())
    }

    private fun skipName(
        data: ByteArray,
        start: Int,
    ): Int {
        var i = start
        while (i < data.size) {
            val len = data[i].toInt() and 0xFF
            if (len == 0) return i + 1
            // When the top two bits are set, the byte starts a 2-byte compression pointer that
            // ends the name. The pointer is not followed, because only the position after the name
            // is needed.
            if ((len and 0xC0) == 0xC0) return i + 2
            i += len + 1
        }
        return i
    }
}
