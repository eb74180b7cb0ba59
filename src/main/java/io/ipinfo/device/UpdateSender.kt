/*
 * Coroutine body that wraps an IPInfo and a model built from block into an Available state, then
 * sends it as an InterfaceUpdate to one of two channels reachable from IpInfoCollector. The
 * variant value picks the target: 0 uses the channel in prefs, and any other value uses
 * listener.channel. create and invoke each build a fresh copy with the same captured values, and
 * invoke runs that copy at once with a Unit success. Both paths use interface type 1, so toString
 * on either payload shows WIFI.
 */
package io.ipinfo.device

import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.ModelFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class UpdateSender(
    private val manager: IpInfoCollector,
    private val ipInfo: IPInfo,
    private val block: kotlin.jvm.a,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return UpdateSender(manager, ipInfo, block, completion as Continuation<Any?>, variant) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as UpdateSender).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Unbox / handle exception path
        result.getOrThrow()
        when (variant) {
            0 -> {
                // Without prefs nothing is sent and the body returns null instead of Unit; the
                // else branch does the same when listener is missing.
                val prefs = manager.prefs ?: return null
                val wifiModel = ModelFactory.create(block)
                // interface type 1, ip version 1
                val payload = InterfaceUpdate(1, 1, Available(ipInfo, wifiModel))
                (prefs.b as kotlinx.coroutines.channels.t).j(payload)
            }
            else -> {
                val listener = manager.listener ?: return null
                val cellularModel = ModelFactory.create(block)
                // interface type 1, ip version 2
                val payload = InterfaceUpdate(1, 2, Available(ipInfo, cellularModel))
                (listener.channel as kotlinx.coroutines.channels.t).j(payload)
            }
        }
        return Unit
    }
}
