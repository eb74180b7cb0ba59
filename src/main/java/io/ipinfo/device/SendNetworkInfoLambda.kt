/*
 * Sends an IPInfo, paired with a model of the given Network, as a type 3 InterfaceUpdate to
 * callback or telemetry, chosen by kind; the result is Unit if that receiver is set, else null.
 */
package io.ipinfo.device

import android.net.Network
import io.bidmachine.a1
import io.ipinfo.device.models.CellularNetwork
import io.ipinfo.device.models.IPInfo
import io.ipinfo.device.models.ModelMarker
import io.ipinfo.device.models.WifiNetwork2
import kotlinx.coroutines.CoroutineScope

class SendNetworkInfoLambda(
    private val owner: IpInfoCollector,
    private val network: Network,
    private val info: IPInfo,
    private val kind: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val ctx = owner.context
        // A WifiNetwork2 is built when a1.r returns true and a CellularNetwork otherwise; this
        // happens before the receiver check, so it runs even when no update is sent.
        val transport: ModelMarker = if (a1.r(ctx, network)) {
            val wifiDetails = kotlin.math.a.o(ctx, network)
            WifiNetwork2.create(wifiDetails)
        } else {
            CellularNetwork.fromContext(ctx)
        }
        return when (kind) {
            0 -> owner.callback?.let {
                a1.r(ctx, network)
                it.channel.j(
                    InterfaceUpdate(type = 3, physicalSize = 1, payload = Available(info, transport))
                )
                Unit
            }
            else -> owner.telemetry?.let {
                a1.r(ctx, network)
                it.b.j(
                    InterfaceUpdate(type = 3, physicalSize = 2, payload = Available(info, transport))
                )
                Unit
            }
        }
    }
}
