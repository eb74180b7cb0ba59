package sdk.network

import android.os.Build
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo
import androidx.annotation.RequiresApi
import sdk.network.repository.collectors.mobile.MobileCollector

/**
 * Telephony callback of the mobile collector (API 31+) without full phone-state access: signal
 * strength, display info, service state and data connection changes update the SIM card state.
 */
@RequiresApi(Build.VERSION_CODES.S)
open class MobileTelephonyCallback : TelephonyCallback(),
    TelephonyCallback.SignalStrengthsListener,
    TelephonyCallback.DisplayInfoListener,
    TelephonyCallback.ServiceStateListener,
    TelephonyCallback.DataConnectionStateListener {

    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        MobileCollector.updateSignal(signalStrength)
    }

    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        MobileCollector.updateSimCardDisplayInfo(telephonyDisplayInfo)
    }

    override fun onServiceStateChanged(serviceState: ServiceState) {
        MobileCollector.updateSimCardServiceMetadata(serviceState)
    }

    override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
        MobileCollector.updateSimCardNetworkType(networkType, state)
    }
}
