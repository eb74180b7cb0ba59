/*
 * Sends ICMP echo probes with a chosen TTL over an Android Network through a native socket, and
 * matches the replies back to compute round-trip times. The send method builds and checksums each
 * packet, then records the native send timestamps and the send order. The receive method combines
 * those records with earlier challenge messages to pick an RTT. The constructor opens the socket
 * and throws on failure, and close releases it.
 */
package io.ipinfo.device.traceroute

import android.net.Network
import java.nio.ByteBuffer
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class NativeIcmpSocket(
    private val host: String,
    network: Network
) {

    private val socketFd: Int

    private val probes =
        mutableMapOf<Int, ProbeTimestamps>()
    /**
     * Holds sequences in send order. A challenge message's sequence field is read as a position in
     * this list.
     */
    private val probeIndexes =
        mutableListOf<Int>()
    private val replyTimes =
        mutableMapOf<Int, Long>()

    init {
        socketFd = nativeOpen(network.networkHandle)
        if (socketFd < 0) error("ICMP socket open failed (errno ${-socketFd})")
    }

    @Suppress("ReturnCount", "MagicNumber")
    fun receive(timeoutMillis: Long): Reply? {
        val fields = LongArray(5)
        val encodedFrom = nativeReceive(
            socketFd,
            timeoutMillis.toInt(),
            fields
        ) ?: return null
        // A challenge message only stores its time for the probe at that send position and returns
        // no Reply.
        val challenge = fields[4].toInt()
        if (challenge == 1) {
            val seq = fields[0].toInt()
            val aNano = fields[3]
            val idx = probeIndexes.getOrNull(seq)
            if (idx != null && aNano >= 0) replyTimes[idx] = aNano
            return null
        }
        val seq = fields[0].toInt()
        val rtt = fields[2]
        val rawA = fields[3]
        // A negative native timestamp means none was given. Replies with an unknown sequence are
        // dropped.
        val aNano = if (rawA < 0) null else rawA
        val bNano = replyTimes[seq]
        val p = probes[seq] ?: return null
        val type = fields[1].toInt()
        val aIsEchoTime = p.sentNanos
        val bIsEchoTime = p.sentTimestampNanos
        val subtractionRtt = rtt - aIsEchoTime
        val delta = if (bNano != null && aNano != null) {
            aNano - bNano
        } else if (aNano != null) {
            aNano - bIsEchoTime
        } else {
            null
        }
        val chosenRtt = if (delta == null) {
            subtractionRtt
        } else {
            // Example: sentNanos 1000 and rtt 5000 give 4000. With aNano 3500, no challenge time
            // and sentTimestampNanos 500, the delta is 3000, which lies in 0..4000 and is used. A
            // delta of 4500 or -1 falls back to 4000.
            if (delta in 0L..subtractionRtt) delta else subtractionRtt
        }
        return Reply(
            sequence = seq,
            type = type,
            source = encodedFrom,
            rtt = chosenRtt.toDuration(DurationUnit.NANOSECONDS)
        )
    }

    fun send(ttl: Int, sequence: Int) {
        // The 16-byte packet has type 8, code 0, the checksum at offset 2, id 0 at 4 and the
        // sequence at 6. Sequences beyond Short range wrap, so 65536 is sent as 0.
        val packet = ByteBuffer.allocate(16)
        packet.put(0, 8.toByte()) // echo request
        packet.putShort(4, 0)     // id
        packet.putShort(6, sequence.toShort())

        val bytes = packet.array()

        // RFC 1071 checksum
        val bb = ByteBuffer.wrap(bytes)
        // Sums big-endian 16-bit words while the checksum field is still zero, then folds the
        // carries. For sequence 1 the sum is 0x0801, which inverts to 0xF7FE.
        var sum = 0
        while (bb.remaining() >= 2) {
            sum += (bb.getShort().toInt() and 0xFFFF)
        }
        if (bb.hasRemaining()) {
            sum += (bb.get().toInt() and 0xFF) shl 8
        }
        while (sum shr 16 != 0) {
            @Suppress("MagicNumber")
            sum = (sum and 0xFFFF) + (sum shr 16)
        }

        val csum = sum.inv() and 0xFFFF

        packet.putShort(2, csum.toShort())

        val nanos = LongArray(2)
        val n = nativeSend(
            socketFd,
            host,
            ttl,
            bytes,
            nanos
        )
        // A negative return is a negated errno and throws, so the probe is not recorded.
        if (n < 0) error("sendto failed (errno ${-n})")

        probes[sequence] = ProbeTimestamps(
            nanos[0],
            nanos[1]
        )
        probeIndexes.add(sequence)
    }

    fun close() = nativeClose(socketFd)

    private external fun nativeOpen(networkHandle: Long): Int
    private external fun nativeSend(
        fd: Int,
        host: String,
        ttl: Int,
        packet: ByteArray,
        outTimestamps: LongArray
    ): Int
    private external fun nativeReceive(
        fd: Int,
        timeoutMs: Int,
        outFields: LongArray
    ): String?
    private external fun nativeClose(fd: Int)

    private companion object {
        init {
            System.loadLibrary("ipinfo_traceroute")
        }
    }
}
