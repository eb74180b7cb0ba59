package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * How a [DynamicPoller] polls: its first delay, its timeout (maxDelayMS), how often the delay
 * doubles, its scope and dispatchers, and the tag its durations are kept under.
 */
class PollerParams @JvmOverloads constructor(
    private val initialDelayMS: Long,
    private val maxDelayMS: Long,
    private val delayMultiplier: Int,
    private val scope: CoroutineScope,
    private val readDispatcher: CoroutineDispatcher,
    private val callbackDispatcher: CoroutineDispatcher,
    private val tag: String?,
    private val location: String? = null,
    private val maxAttempts: Int = 0,
) {
    fun initialDelay(): Long = initialDelayMS

    fun timeoutMillis(): Long = maxDelayMS

    fun delayMultiplier(): Int = delayMultiplier

    fun scope(): CoroutineScope = scope

    fun pollingContext(): CoroutineDispatcher = readDispatcher

    fun callbackDispatcher(): CoroutineDispatcher = callbackDispatcher

    fun pollerId(): String? = tag

    fun maxAttempts(): Int = maxAttempts
}
