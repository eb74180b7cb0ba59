/*
 * Wraps an IPInfo and the current CellularNetwork in an Available payload and passes it, as a type
 * 2 InterfaceUpdate, to a receiver chosen by kind.
 */
package io.ipinfo.device

import io.ipinfo.device.models.CellularNetwork
import io.ipinfo.device.models.IPInfo
import kotlinx.coroutines.CoroutineScope

class SendAvailableLambda(
    private val owner: IpInfoCollector,
    private val info: IPInfo,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        return when (kind) {
            // If the chosen receiver is null, let is skipped, nothing is built or sent, and the
            // result is null; otherwise the result is Unit.
            0 -> owner.scope?.let {
                val networkInfo = CellularNetwork.fromContext(owner.context)
                it.b_3.j(
                    InterfaceUpdate(type = 2, physicalSize = 1, payload = Available(info, networkInfo))
                )
                Unit
            }
            else -> owner.networkMonitor?.let {
                val networkInfo = CellularNetwork.fromContext(owner.context)
                it.a_3.j(
                    InterfaceUpdate(type = 2, physicalSize = 2, payload = Available(info, networkInfo))
                )
                Unit
            }
        }
    }
}
