/*
 * Runs one UDP echo probe from start to finish on the calling thread. It opens and connects a
 * datagram channel, picks a runner by the configured mode, starts a sending thread and a
 * PacketReceiver thread, and blocks on a latch until both count down. The timestamp arrays and
 * packet lists are created before the threads start, and their contents are read back after the
 * wait. stop() then closes the channel and halts the runner, and start3 packs the fields into a
 * ProbeResult for the job held in callbacks. callbacks and eventLogger are lateinit and must be
 * set before start3 runs.
 */
package com.cyleren

import android.os.Looper
import android.os.SystemClock
import com.tordato.countryradios.screens.search.SearchCallbacks
import com.google.android.exoplayer2.util.h
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.channels.DatagramChannel
import java.util.Arrays
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

/**
 * Handles the lifecycle of a single UDP probe.
 * Starts the worker threads, waits for them and hands the collected result to the owning job.
 */
internal class UdpProbeTask(
    val config: TestConfig2,
    val clock: h,
    val threadTracker: ResourceHolder,
    val threadFactory: ThreadFactory,
    var targetHost: String?,
    val reportingEnabled: Boolean
) {
    // Counted down by the two worker threads started in start3()
    var doneLatch = CountDownLatch(0)
    
    /**
     * Stays null when DatagramChannel.open() throws; stop() closes it.
     */
    var channel: DatagramChannel? = null
    /**
     * Given to every runner as a ProbeEventListener, so a non-null value of another type throws
     * ClassCastException at the cast.
     */
    var listener: ConnectionTracker? = null
    var sender: ProbeRunner? = null
    
    val running = AtomicBoolean(false)
    /**
     * Nothing in this class assigns it; stop() only cancels its future when it is set.
     */
    var timeoutTask: ScheduledTestTask? = null
    /**
     * Every path through the socket try block assigns it before the result is built.
     */
    lateinit var resolvedAddress: String
    var startNanos: Long = 0L
    /**
     * Its kind chooses the result path at the when below, and its target is cast to the job of
     * that kind.
     */
    lateinit var callbacks: SearchCallbacks
    
    // Timing data per sequence number and per payload
    lateinit var sendTimes: LongArray
    /**
     * Holds one slot per payload, while sendTimes holds one per sequence number.
     */
    lateinit var replyTimes: LongArray
    var sentPackets: ArrayList<UdpPacket> = ArrayList()
    var receivedPackets: ArrayList<UdpPacket> = ArrayList()
    /**
     * Used before the channel check, so it is needed even when the socket cannot be opened.
     */
    lateinit var eventLogger: ConnectionTracker

    init {
        config.toString()
        Thread.currentThread().id
        Looper.myLooper()
        Looper.getMainLooper()
    }

    /**
     * Starts the UDP probe.
     */
    fun start3() {
        // The call returns at once when the task is already running; after stop() clears the flag,
        // start3 can run again.
        if (running.getAndSet(true)) return
        
        val seqCount = config.packetCount
        val payloadsPerPacket = config.payloadsPerPacket
        // For example, 10 packets with 3 payloads each give 30 reply slots.
        val payloadCount = seqCount * payloadsPerPacket

        // Initialize state storage
        sendTimes = LongArray(seqCount)
        replyTimes = LongArray(payloadCount)
        sentPackets = ArrayList(seqCount)
        receivedPackets = ArrayList(payloadCount)
        // A value of -1 marks a slot with no recorded time; the result later counts only entries
        // other than -1.
        Arrays.fill(sendTimes, -1L)
        Arrays.fill(replyTimes, -1L)
        
        // The latch needs two countDown calls, one for each of the two threads started below,
        // before await returns.
        doneLatch = CountDownLatch(2)
        // The matching untag call is in stop().
        threadTracker.tagThreadStats(Thread.currentThread())
        
        // Initialize socket
        try {
            channel = DatagramChannel.open()
            val localBind = InetSocketAddress(config.localPort)
            channel?.socket()?.apply {
                // Sets a 512 KiB (524288-byte) receive buffer on the socket.
                setReceiveBufferSize(512 * 1024)
                soTimeout
                bind(localBind)
            }
            
            // A name that fails to resolve throws UnknownHostException, an IOException, so control
            // moves to the catch.
            val targetInet = InetAddress.getByName(config.host)
            // Falls back to the resolved address when no target host was given
            resolvedAddress = if (targetHost.isNullOrBlank()) targetInet.hostAddress else targetHost!!
            // After connect, the channel only exchanges datagrams with this remote address and
            // port.
            channel?.connect(InetSocketAddress(targetInet, config.remotePort))
        } catch (e: IOException) {
            eventLogger.logError(e, null)
            resolvedAddress = ""
        }
        
        // socket().inetAddress stays null unless connect succeeded, so neither worker starts when
        // open, bind or connect failed.
        if (channel != null && channel?.socket()?.inetAddress != null) {
            val challengeBytes = ByteArray(4).also { Random().nextBytes(it) }
            // Gives both workers one shared monotonic time base that also counts time spent in
            // deep sleep.
            startNanos = SystemClock.elapsedRealtimeNanos()
            eventLogger.logEvent("START", null)
            
            // The runner reaches this task through this object; stop() casts its target back to
            // UdpProbeTask.
            val runnerCallbacks = SearchCallbacks(this, 21)
            
            // Picks the runner for the configured mode
            sender = when (config.mode) {
                1 -> ModeOneProbeRunner(config, channel!!, runnerCallbacks, listener as ProbeEventListener?, clock, reportingEnabled)
                2 -> ModeTwoProbeRunner(config, channel!!, runnerCallbacks, listener as ProbeEventListener?, clock, reportingEnabled)
                else -> DefaultProbeRunner(config, channel!!, runnerCallbacks, listener as ProbeEventListener?, clock, reportingEnabled)
            }

            // Start threads
            threadFactory.newThread(com.bykv.vk.openvk.fm.fm.ro.lb.l(this, startNanos, 1)).start()

            threadFactory.newThread(
                PacketReceiver(this, channel!!, challengeBytes, startNanos, 0)
            ).start()
            
            // Wait for both worker threads to signal completion
            try {
                // When interrupted, the method restores the interrupt flag and still goes on to
                // cleanup and reporting with whatever has been recorded.
                doneLatch.await()
            } catch (ignored: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        } else {
            eventLogger.logEvent("INVALID_DATAGRAM_CHANNEL", null)
        }
        
        // Cleanup and report results
        stop()
        // STOP follows the SOCKET_CLOSED and TEST_STOPPED events that stop() may log.
        eventLogger.logEvent("STOP", null)
        
        val builder = ProbeResult()
        builder.testName = config.testName
        builder.payloadsPerPacket = payloadsPerPacket.toFloat()
        builder.payloadSize = config.payloadSize
        builder.packetCount = config.packetCount
        builder.probeInterval = config.probeInterval
        builder.host = config.host
        builder.resolvedAddress = resolvedAddress
        builder.sendTimes = sendTimes
        builder.replyTimes = replyTimes
        builder.sentPackets = sentPackets
        builder.receivedPackets = receivedPackets
        val finalMetric = ProbeResult(builder)
        
        // Hand the result to the owning job
        val holder = callbacks
        when (holder.kind) {
            19 -> {
                finalMetric.toString()
                val job = holder.target as UdpIntegrityJob
                val hostStore = job.hostStore
                val scores = job.hashMatchStates
                
                // Compare the digests of sent and echoed packets
                if (job.settings.verificationMode == 2) {
                    val payloads = finalMetric.sentPackets
                    val states = finalMetric.receivedPackets
                    val algorithmId = job.settings.hashAlgorithmId
                    // When no entry has the configured id, SHA256 is used.
                    val algo = EntityDao.entries.firstOrNull { it.id == algorithmId } ?: EntityDao.SHA256
                    algo.name
                    // For each sent packet, the first received packet with the same sequence
                    // number decides the score: -1 when there is no echo, -2 when its status is
                    // not 2, and otherwise 1 or 0 by digest match. For example, sent 0,1,2 with a
                    // matching echo of 0 and an echo of 2 with status 3 append 1, -1, -2.
                    for (payload in payloads) {
                        val matchingState = states.firstOrNull { it.sequenceNumber == payload.sequenceNumber }
                        val matchRes = matchingState?.let {
                            if (it.status != 2) -2
                            else if (job.hashVerifier.matches(payload.digest, it.digest, algo)) 1 else 0
                        } ?: -1
                        scores.add(matchRes)
                    }
                    scores.toString()
                }
                // Gives a string such as "[1, -1, -2]", or null when the job's list is empty.
                val scoresJson = if (scores.isNotEmpty()) Arrays.toString(scores.toIntArray()) else null
                
                job.lastResult = IntegrityProbeResult(
                    job.id(),
                    job.taskId,
                    job.taskName,
                    job.jobType,
                    job.dataEndpoint,
                    System.currentTimeMillis(),
                    finalMetric.packetCount,
                    finalMetric.payloadSize,
                    finalMetric.probeInterval,
                    finalMetric.payloadsPerPacket,
                    null,
                    finalMetric.resolvedAddress,
                    finalMetric.host,
                    Arrays.toString(finalMetric.sendTimes),
                    Arrays.toString(finalMetric.replyTimes),
                    null,
                    job.enabled,
                    job.eventRecorder.a(),
                    finalMetric.testName,
                    scoresJson,
                    job.settings.verificationMode
                )
                
                // The host store gets the task id with the configured host, then with the resolved
                // address.
                hostStore.a(job.taskId, finalMetric.host)
                hostStore.b0(job.taskId, finalMetric.resolvedAddress)
                job.lastResult.toString()
            }
            else -> {
                finalMetric.toString()
                val replyData = finalMetric.replyTimes
                val sendData = finalMetric.sendTimes
                val job = holder.target as UdpPayloadJob
                val hostStore = job.hostStore
                
                val sentByIndex = job.sentPackets
                val log = job.eventRecorder
                val scores = job.payloadStates
                val matchedArray = job.responseStates
                val dataReceived = job.receivedPackets
                val responseAges = job.responseAges
                val hashList = job.responseFlagStrings
                
                // Only hashList is cleared here; scores and matchedArray keep any earlier entries
                // and are appended to.
                hashList.clear()
                val loopCount = job.settings.packetCount
                
                // Process individual packet states
                for (i in 0 until loopCount) {
                    // An index missing on either side adds -1 to all three lists.
                    val sent = sentByIndex[i]
                    val received = dataReceived[i]
                    if (sent != null && received != null) {
                        val responseFlags = received.responseFlags
                        // Compares the sent and received payloads with the job's verifier.
                        val isCryptoMatch = job.payloadVerifier.matches(sent.payload, received.payload, null)
                        
                        // A response counts when it carries eight bytes that are not all zero
                        var matchFlag = 0 
                        // For example, eight bytes ending in 1 give 1, while eight zero bytes or a
                        // four-byte array give 0.
                        if (responseFlags.size == 8 && responseFlags.any { it.toInt() != 0 }) matchFlag = 1
                        
                        // verifiedCount rises only when the payloads match and the flag is set.
                        if (isCryptoMatch && matchFlag != 0) {
                            job.verifiedCount++
                        }
                        matchedArray.add(matchFlag)
                        scores.add(if (isCryptoMatch) 1 else 0)
                        // Each byte is written as signed decimal with no separator.
                        hashList.add(responseFlags.joinToString("") { it.toString() })
                    } else {
                        scores.add(-1)
                        matchedArray.add(-1)
                        hashList.add("-1")
                    }
                }
                
                // Post logs/stats
                log.b("RESPONSE_STATES", arrayOf(LogField("CUSTOM", matchedArray.toString())), job.eventContext())
                log.b("PAYLOAD_STATES", arrayOf(LogField("CUSTOM", scores.toString())), job.eventContext())
                
                // Gives ages in milliseconds with -1 for missing entries; the list becomes null
                // when it is empty or all -1, so RESPONSE_AGES is logged only when at least one
                // age exists.
                val ages = (0 until job.settings.packetCount).map { i ->
                    responseAges[i]?.let { TimeUnit.NANOSECONDS.toMillis(it) } ?: -1L
                }.takeIf { it.isNotEmpty() && it.any { x -> x != -1L } }
                if (ages != null) {
                    log.b("RESPONSE_AGES", arrayOf(LogField("CUSTOM", ages.toString())), job.eventContext())
                }

                // Send and reply counts include only slots other than -1. responseTime becomes
                // null when it is 0. The reply string becomes null when the array is non-empty but
                // all -1. The all-verified flag needs the number of 1 entries in scores to equal
                // packetCount. The JSON of flag strings is kept only when some entry is non-empty
                // and not "-1".
                job.lastResult = PayloadProbeResult(
                    job.id(),
                    job.taskId,
                    job.taskName,
                    job.jobType,
                    job.dataEndpoint,
                    System.currentTimeMillis(),
                    finalMetric.testName,
                    sendData?.count { it != -1L },
                    replyData?.count { it != -1L },
                    job.verifiedCount,
                    log.a(),
                    job.responseTime.takeIf { it != 0L },
                    sendData?.let { Arrays.toString(it) },
                    replyData?.let { arr ->
                        if (arr.isEmpty()) Arrays.toString(arr)
                        else if (arr.any { it != -1L }) Arrays.toString(arr)
                        else null
                    },
                    scores.count { it == 1 } == job.settings.packetCount,
                    matchedArray.count { it == 1 } > 0,
                    responseAges.values.filterNotNull().takeIf { it.isNotEmpty() }?.let { 
                        // The mean is taken as an integer in nanoseconds and then truncated:
                        // 1000000 and 2500000 average to 1750000 ns, which is 1 ms.
                        TimeUnit.NANOSECONDS.toMillis(it.sum() / it.size) 
                    },
                    hashList.takeIf { it.isNotEmpty() && it.any { h -> h.isNotEmpty() && h != "-1" } }?.let { JSONArray(it).toString() }
                )
                
                hostStore.a(job.taskId, finalMetric.host)
                hostStore.b0(job.taskId, finalMetric.resolvedAddress)
                job.lastResult.toString()
            }
        }
    }
    
    /**
     * Stops all operations and cleans up resources.
     */
    fun stop() {
        // Only the first call after a start does cleanup; start3 calls this itself, so a later
        // call returns at once.
        if (!running.getAndSet(false)) return
        threadTracker.untagThreadStats(Thread.currentThread())
        
        val openChannel = channel
        if (openChannel != null) {
            // SOCKET_CLOSED is logged only when the channel is still open.
            if (openChannel.isOpen) {
                eventLogger.logEvent("SOCKET_CLOSED", null)
            }
            try {
                // Close errors are ignored, and the socket close in finally runs either way.
                openChannel.close()
            } catch (ignored: IOException) {
            } finally {
                try { openChannel.socket().close() } catch (ignored: Exception) {}
            }
        }

        // cancel(true) also interrupts the timeout task if it is already running.
        timeoutTask?.future?.cancel(true)
        
        // The runner is flagged stopped, its executor is shut down with running tasks interrupted,
        // and then cleanUp runs.
        sender?.let { s ->
            s.stopped.set(true)
            (s.callbacks.target as UdpProbeTask).eventLogger.logEvent("TEST_STOPPED", null)
            s.executor.shutdownNow()
            s.cleanUp()
        }
    }
}
