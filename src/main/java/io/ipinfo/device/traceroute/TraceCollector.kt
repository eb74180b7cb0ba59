package io.ipinfo.device.traceroute

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

// Turns each traceroute yield into a probe for the probe channel and resolves
// responding hops in a separate coroutine.
internal class TraceCollector(
    private val session:    TracerouteSession,
    private val channel:    ProducerScope<Probe>,
    private val mutex:      Mutex,
    private val pendingHops: LinkedHashMap<Int, MutableSet<String>>,
    private val results: ProducerScope<Hop>,
): FlowCollector<Yield> {
    /**
     * Every yield becomes exactly one probe, sent before any resolution starts. The send suspends
     * while the probe channel is full, which holds back the next yield.
     */
    override suspend fun emit(value: Yield) {
        val probe = Probe(
            traceID     = session.requestId,
            hopNumber   = value.hopNumber,
            index       = value.probeIndex,
            destination = session.address,
            result      = when (val o = value.outcome) {
                is Yield.Outcome.Responded -> ProbeResult.Response(o.source, o.rtt)
                // No-reply probes are still sent, but no hop resolution is launched for them.
                Yield.Outcome.NoReply      -> ProbeResult.NoReplyResult
            },
            ipInfo      = null,
        )
        // send to probes channel
        channel.send(
            probe
        )
        // try to resolve the hop only if we got a response
        if (probe.result is ProbeResult.Response) {
            val address = probe.result.address
            // Launched in the producer's scope, so resolution runs alongside later probes, and the
            // producer finishes only after these children finish.
            channel.launch {
                handleResponse(
                    probe = probe,
                    resultJSON = null,
                    mutex = mutex,
                    pendingHops = pendingHops,
                    address = address,
                    session = session,
                    hops = results,
                )

            }
        }
    }
}
