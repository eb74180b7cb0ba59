/*
 * Checks one owner field chosen by kind and returns Unit when that field is set, or null when it
 * is not.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope

class CheckNetworkPresentLambda(
    private val owner: IpInfoCollector,
    private val value: String,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        // Any kind outside 0 to 4, such as 9 or -1, selects telemetry.
        val target: Any? = when (kind) {
            0 -> owner.scope
            1 -> owner.callback
            2 -> owner.prefs
            3 -> owner.networkMonitor
            4 -> owner.listener
            else -> owner.telemetry
        }
        return if (target != null) Unit else null
    }
}
