/*
 * Picks an owner field by kind and yields Unit when it is set, or null otherwise; the response's
 * error body is read only in the set case.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class LogErrorLambda(
    private val owner: IpInfoCollector,
    private val response: Response<*>,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        // Any kind other than 0 to 2 selects telemetry.
        val target: Any? = when (kind) {
            0 -> owner.callback
            1 -> owner.networkMonitor
            2 -> owner.listener
            else -> owner.telemetry
        }
        return if (target != null) {
            response.errorBody().toString()
            Unit
        } else {
            null
        }
    }
}
