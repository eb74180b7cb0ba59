package com.garlano.mytunerlib.device

import android.telephony.CellInfo
import com.garlano.mytunerlib.extras.hardware.device.handlers.PhoneStateHandler

/**
 * The cell info listener of the phone state (before API 31; CellInfoCallback after): each change
 * is handed to [callback] (a ListForwarder, which sends non-empty lists to the flow's channel).
 * PhoneStateListenerLambda listens with it, and c0 stops it with mask 0.
 */
@Suppress("DEPRECATION")
class CellInfoListener(@JvmField val callback: (Any?) -> Unit) : PhoneStateHandler() {
    override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>?) {
        callback(cellInfo)
    }
}
