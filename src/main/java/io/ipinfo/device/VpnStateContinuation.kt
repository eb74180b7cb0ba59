/*
 * Saved-state holder for a suspended IpInfoCollector call. On resume it keeps the outcome in
 * lastResult, sets the top bit of stateFlags and re-enters fetchWifiDetails with a null first
 * argument and itself as the continuation.
 */
package io.ipinfo.device

import android.net.Network
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VpnStateContinuation(
    private val outer: IpInfoCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var owner: IpInfoCollector? = null
    var result: Any? = null
    var stateFlags: Int = 0
    var networkDetails: Any? = null
    var localAddress: String? = null
    var gateway: String? = null
    var dnsServer: String? = null
    var lastResult: Any? = null
    var network: Network? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return outer.fetchWifiDetails(null, this)
    }
}
