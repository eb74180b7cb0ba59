package sdk.data.model.mobile

import sdk.data.enums.mobile.DuplexMode
import sdk.data.enums.mobile.NetworkType
import sdk.data.enums.mobile.ServiceStatus
import sdk.data.model.voice.CallState

/**
 * The state of the default data SIM as MobileCollector keeps it; each telephony callback replaces
 * it with a copy.
 */
data class SimCard(
    val phoneType: Int,
    val subscriptionId: Int,
    val carrierName: String?,
    val mcc: String,
    val mnc: String,
    val callState: CallState?,
    val isNetworkTypeLegacy: Boolean,
    val simCountryIso: String?,
    val dataRoamingEnabled: Boolean?,
    val dataNetworkType: NetworkType,
    val registeredCells: List<CellInformation>,
    val roaming: Boolean,
    val dataState: MobileDataState,
    val dataConnectionEnabled: Boolean?,
    val simState: SimState,
    val serviceStatus: ServiceStatus = ServiceStatus.UNKNOWN,
    val duplexMode: DuplexMode = DuplexMode.UNKNOWN,
    val bandwidthsAMHz: List<Int> = emptyList()
)
