/*
 * Holds the saved locals of a suspended IpInfoCollector call. When the awaited step finishes, it
 * records the outcome in lastResult and calls fetchVpnDetails again, passing a null first argument
 * and this object, so that method is re-entered with these fields available.
 */
package io.ipinfo.device

import android.net.Network
import io.ipinfo.device.network.IpInfoService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CellularStateContinuation(
    private val outer: IpInfoCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: IpInfoCollector? = null
    var result: Any? = null
    var stateFlags: Int = 0
    var networkDetails: IpInfoService? = null
    var localAddress: String? = null
    var gateway: String? = null
    var dnsServer: String? = null
    var lastResult: Any? = null
    var network: Network? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // OR with Int.MIN_VALUE (0x80000000) sets only the sign bit and leaves the lower bits
        // unchanged.
        stateFlags = stateFlags or Int.MIN_VALUE
        return outer.fetchVpnDetails(null, this)
    }
}
