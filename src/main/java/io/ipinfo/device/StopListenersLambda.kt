/*
 * Pushes NoopCallback InterfaceUpdates to the owner's receivers, with kind choosing which update
 * types go out and whether a watch is cancelled first; null receivers are skipped, and the result
 * is Unit only if the branch's last receiver is set.
 */
package io.ipinfo.device

import kotlinx.coroutines.CoroutineScope

class StopListenersLambda(
    private val owner: IpInfoCollector,
    private val kind: Int
) {
    // Type 1 is the Wi-Fi side, type 2 the cellular side; each is sent to both of its receivers.
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        return when (kind) {
            // Kind 0 does nothing and returns null.
            0 -> null
            // Kind 1 reaches all four receivers but cancels neither watch.
            1 -> {
                owner.listener?.channel?.j(InterfaceUpdate(type = 1, physicalSize = 2, payload = NoopCallback))
                owner.prefs?.b?.j(InterfaceUpdate(type = 1, physicalSize = 1, payload = NoopCallback))
                owner.networkMonitor?.a_3?.j(InterfaceUpdate(type = 2, physicalSize = 2, payload = NoopCallback))
                owner.scope?.let {
                    it.b_3.j(InterfaceUpdate(type = 2, physicalSize = 1, payload = NoopCallback))
                    Unit
                }
            }
            // cancelWifiWatch runs before the type 1 updates go out.
            2 -> {
                owner.cancelWifiWatch()
                owner.listener?.channel?.j(InterfaceUpdate(type = 1, physicalSize = 2, payload = NoopCallback))
                owner.prefs?.let {
                    it.b.j(InterfaceUpdate(type = 1, physicalSize = 1, payload = NoopCallback))
                    Unit
                }
            }
            else -> {
                // Any other kind, e.g. 3 or -1, calls cancelCellularWatch before the type 2
                // updates.
                owner.cancelCellularWatch()
                owner.networkMonitor?.a_3?.j(InterfaceUpdate(type = 2, physicalSize = 2, payload = NoopCallback))
                owner.scope?.let {
                    it.b_3.j(InterfaceUpdate(type = 2, physicalSize = 1, payload = NoopCallback))
                    Unit
                }
            }
        }
    }
}
