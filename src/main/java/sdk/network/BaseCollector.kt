package sdk.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A collector the SDK starts and stops: [collect] starts it and reports its status, which is kept
 * as [reason]; [reset] stops and starts it again.
 */
abstract class BaseCollector {
    private var status: CollectorStatus? = null

    /** The collector's own work; cancelled once it has stopped. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The status of the last start, null before the first. */
    val reason: CollectorStatus?
        get() = status

    /** Keeps [value] as the status and returns it. */
    fun setReason(value: CollectorStatus): CollectorStatus {
        status = value
        return value
    }

    abstract suspend fun collect(): CollectorStatus

    abstract suspend fun onStop()

    open suspend fun reset() {
        onStop()
        collect()
    }
}
