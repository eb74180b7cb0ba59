/*
 * Saved-state holder for a suspended IpInfoCollector call. When resumed, it keeps the outcome in
 * lastResult, sets the top bit of stateFlags and re-enters fetchCellularDetails with a null first
 * argument.
 */
package io.ipinfo.device

import android.net.Network
import io.ipinfo.device.network.IpInfoService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WifiStateContinuation(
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
        stateFlags = stateFlags or Int.MIN_VALUE
        // Whatever fetchCellularDetails returns, including the suspension marker, is passed
        // straight back to the resumer.
        return outer.fetchCellularDetails(null, this)
    }
}
