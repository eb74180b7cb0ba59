package sdk.data.model.mobile

/**
 * One registered cell as read from CellInfo. type is "LTE", "NR"/"NR_NSA", "TD-SCDMA" or "" for
 * the others; every other value is null when the radio does not report it.
 */
data class CellInformation(
    val type: String,
    val mcc: String? = null,
    val mnc: String? = null,
    val areaCode: Int? = null,
    val cellId: Long? = null,
    val physicalCellId: Int? = null,
    val arfcn: Int? = null,
    val bands: List<Int>? = null,
    val bandwidth: Int? = null,
    val rssi: Int? = null,
    val rsrp: Int? = null,
    val rsrq: Int? = null,
    val signalLevel: Int? = null,
    val sinr: Int? = null,
    val cqi: Int? = null,
    val timingAdvance: Int? = null,
    val ssRsrp: Int? = null,
    val ssRsrq: Int? = null,
    val ssSinr: Int? = null,
    val csiRsrp: Int? = null,
    val csiRsrq: Int? = null,
    val csiSinr: Int? = null,
    val ecNo: Int? = null,
    val bitErrorRate: Int? = null,
    val systemId: Int? = null,
    val networkId: Int? = null,
    val baseStationId: Int? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val networkSharedFullName: String? = null,
    val networkSharedShortName: String? = null,
    val additionalPlmns: List<String>? = null
)
