package p.haeg.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The engine's coroutine scopes: one shared scope for the SDK's background work (a failing child
 * does not cancel the others) and scopes of their own for each ad, which their owner cancels.
 */
object AppCoroutines {

    val instance: AppCoroutines get() = this

    @get:JvmName("sharedScope")
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun scope(): CoroutineScope = scope

    fun getScope(): CoroutineScope = scope

    fun coroutineScope(): CoroutineScope = scope

    /** The scope of the engine's blocking work (the enrichers' lookups). */
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun cancelScope(scope: CoroutineScope?) {
        scope?.cancel()
    }
}
