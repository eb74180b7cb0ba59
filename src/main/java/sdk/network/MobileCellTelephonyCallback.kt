package sdk.network

import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import sdk.network.repository.collectors.mobile.MobileCollector

/**
 * Telephony callback of the mobile collector (API 31+) when READ_PHONE_STATE is granted: also
 * follows the registered cells.
 */
@RequiresApi(Build.VERSION_CODES.S)
class MobileCellTelephonyCallback : MobileTelephonyCallback(), TelephonyCallback.CellInfoListener {
    override fun onCellInfoChanged(cellInfo: MutableList<CellInfo>) {
        MobileCollector.updateSimCardCells(cellInfo)
    }
}
