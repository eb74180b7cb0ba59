package io.draderia.sdk

import android.os.SystemClock
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Minimal SNTP client that queries NTP servers to obtain a clock offset and round-trip delay.
 */
internal object SntpClient {
    /**
     * Returns the current elapsed real time in nanoseconds, including time spent in deep sleep.
     */
    private val now: Long get() = SystemClock.elapsedRealtimeNanos()

    private const val NTP_PORT = 123
    private const val PACKET_SIZE = 48
    private const val TIMEOUT_MS = 5000
    private const val EPOCH_OFFSET_SECONDS = 2208988800L

    private val defaultServers = listOf<String>()

    suspend fun queryFirstServer(servers: List<String> = defaultServers): SNTPResult? =
        withContext(Dispatchers.IO) {
            withTimeout(TIMEOUT_MS.toLong()) {
                servers.firstNotNullOfOrNull { hostname -> queryHostname(hostname) }
            }
        }

    /**
     * Builds a Mode 3 (client) NTP request packet.
     *   Byte 0:     LI=0 (0), VN=4 (100), Mode=3 (011) → 0b00_100_011 = 0x23 (35)
     *   Bytes 1–47: all zero
     */
    private fun buildRequestPacket() =
        ByteArray(PACKET_SIZE).apply {
            this[0] = 0x23
        }

    /**
     * Sends one SNTP query packet and parses the response to compute clock offset and delay.
     */
    @Throws(IOException::class)
    private fun querySntp(
        address: InetAddress,
        hostname: String,
    ): SNTPResult {
        // Wall-clock baseline and monotonic baseline, used to derive later client timestamps.
        val t0SystemMillis = System.currentTimeMillis()
        val t0Nanos = now
        val request = buildRequestPacket()
        return DatagramSocket()
            .use { socket ->
                socket.soTimeout = TIMEOUT_MS
                // t3: client transmit timestamp, captured immediately before the datagram is sent.
                // It is stamped into bytes 40–47 (transmit field) of the request.
                val t3SystemMillis =
                    computeOffset(
                        nanoTime = now,
                        baseMillis = t0SystemMillis,
                        baseNanos = t0Nanos,
                    )
                writeTimestamp(request, 40, t3SystemMillis)
                socket.send(DatagramPacket(request, request.size, address, NTP_PORT))
                val buffer = ByteArray(PACKET_SIZE)
                val responsePacket = DatagramPacket(buffer, buffer.size)
                socket.receive(responsePacket)
                // t6: client receive timestamp, captured as soon as the reply is in hand.
                val t6SystemMillis =
                    computeOffset(
                        nanoTime = now,
                        baseMillis = t0SystemMillis,
                        baseNanos = t0Nanos,
                    )
                val response = responsePacket.data
                validateResponse(response)
                // t1: server receive timestamp (bytes 32–39).
                // t2: server transmit timestamp (bytes 40–47).
                val t1SystemMillis = readTimestampMillis(response, 32)
                val t2SystemMillis = readTimestampMillis(response, 40)
                // delay = (t6 - t3) - (t2 - t1)
                val totalRoundTripTime = t6SystemMillis - t3SystemMillis // (t6 - t3)
                val serverProcessingTime = t2SystemMillis - t1SystemMillis // (t2 - t1)
                val delayMillis = totalRoundTripTime - serverProcessingTime
                // offset = ((t1 - t3) + (t2 - t6)) / 2
                val forwardHalf = t1SystemMillis - t3SystemMillis
                val backwardHalf = t2SystemMillis - t6SystemMillis
                val offsetMillis = (forwardHalf + backwardHalf) / 2
                // Reject negative delays and delays above 10 s.
                require(delayMillis in 0..10_000) {
                    "Unreasonable delay: $delayMillis"
                }
                // The server transmit time may precede its receive time by at most 1 s.
                require(serverProcessingTime >= -1_000L) {
                    "Server timestamps inconsistent (t3 < t2 by ${-serverProcessingTime}"
                }
                SNTPResult(
                    delayMillis = delayMillis,
                    elapsedRealtimeAtSync = SystemClock.elapsedRealtime(),
                    offsetMillis = offsetMillis,
                    server = hostname,
                )
            }
    }

    private fun queryHostname(hostname: String): SNTPResult? =
        runCatching { InetAddress.getAllByName(hostname) }
            .getOrDefault(emptyArray())
            .asSequence()
            .mapNotNull { address -> runCatching { querySntp(address, hostname) }.getOrNull() }
            .firstOrNull()

    /**
     * Validates that the first byte reports a server response and a synchronized clock.
     *  - mode must be SERVER (4) or BROADCAST (5)
     *  - leap indicator must not be 3 (clock unsynchronized)
     */
    private fun validateResponse(packet: ByteArray) {
        require(packet.size >= PACKET_SIZE) { "Response too short: ${packet.size} bytes" }
        val firstByte = packet[0].toInt()
        val leapIndicator = firstByte ushr 6 and 0x3
        val mode = firstByte and 0x7
        require(mode == 4 || mode == 5) { "Unexpected mode: $mode" }
        require(leapIndicator != 3) { "Server unsynchronized (leap=3)" }
    }

    // Computes an absolute timestamp in milliseconds by adding the elapsedRealtimeNanos delta
    // since the baseline to the System.currentTimeMillis() baseline.
    private fun computeOffset(
        nanoTime: Long,
        baseMillis: Long,
        baseNanos: Long,
    ): Long = baseMillis + (nanoTime - baseNanos) / 1_000_000L

    // Converts the NTP 64-bit timestamp at offset to Unix epoch milliseconds.
    private fun readTimestampMillis(
        data: ByteArray,
        offset: Int,
    ): Long {
        val seconds = readUInt32(data, offset)
        val fraction = readUInt32(data, offset + 4)
        val wholeMillis = (seconds - EPOCH_OFFSET_SECONDS) * 1000L
        val fractionMillis = (fraction * 1000L) ushr 32
        return wholeMillis + fractionMillis
    }

    // Writes a Unix epoch milliseconds value as an NTP 64-bit timestamp at destOffset.
    private fun writeTimestamp(
        dest: ByteArray,
        destOffset: Int,
        t3: Long,
    ) {
        val ntpSeconds = t3 / 1000L + EPOCH_OFFSET_SECONDS
        val ntpFraction = t3 % 1000L * 0x1_0000_0000L / 1000L
        val scratch = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN)
        scratch.putInt((ntpSeconds and 0xFFFF_FFFFL).toInt())
        scratch.putInt((ntpFraction and 0xFFFF_FFFFL).toInt())
        System.arraycopy(scratch.array(), 0, dest, destOffset, 8)
    }

    private fun readUInt32(
        data: ByteArray,
        offset: Int,
    ): Long {
        val b0 = (data[offset].toLong() and 0xFF) shl 24
        val b1 = (data[offset + 1].toLong() and 0xFF) shl 16
        val b2 = (data[offset + 2].toLong() and 0xFF) shl 8
        val b3 = data[offset + 3].toLong() and 0xFF
        return b0 or b1 or b2 or b3
    }
}
