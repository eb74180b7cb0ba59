package io.draderia.sdk

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Represents information about a specific cell tower, including its identification, registration status,
 * and signal measurements.
 *
 * @property type The type of radio access technology (RAT) used by this cell.
 * @property asuLevel Arbitrary Strength Unit (ASU) level.
 * @property cqi Channel Quality Indicator (CQI).
 * @property cqiTableIndex Index of the CQI table used to interpret the CQI value.
 * @property csiRsrp Channel State Information Reference Signal Received Power.
 * @property csiRsrq Channel State Information Reference Signal Received Quality.
 * @property csiSinr Channel State Information Signal to Interference plus Noise Ratio.
 * @property ecno Ec/No (Energy per chip to Noise Density).
 * @property operatorName Network operator name.
 * @property operatorShortName Short or alphanumeric network operator name.
 * @property rscp Received Signal Code Power.
 * @property rsrp Reference Signal Received Power.
 * @property rsrq Reference Signal Received Quality.
 * @property rssi Received Signal Strength Indicator.
 * @property rssnr Received Signal Strength Noise Ratio.
 * @property signalStrengthDbm Signal strength in dBm.
 * @property ssRsrp SS-RSRP (Synchronization Signal based Reference Signal Received Power).
 * @property ssRsrq SS-RSRQ (Synchronization Signal based Reference Signal Received Quality).
 * @property ssSinr SS-SINR (Synchronization Signal based Signal to Interference plus Noise Ratio).
 * @property timingAdvance Timing advance value.
 * @property bitErrorRate Bit Error Rate.
 * @property cellId Cell identity.
 * @property mcc Mobile Country Code (MCC).
 * @property mnc Mobile Network Code (MNC).
 * @property physicalId Physical Cell ID.
 * @property registered Indicates whether this cell-station is currently registered.
 * @property subscriptionId The subscription to which this cell belongs.
 * @property bandwidth Channel bandwidth.
 * @property connectionStatus Connection status for this cell.
 * @property arfcn Absolute RF Channel Number.
 * @property additionalPlmns The list of additional Public Land Mobile Networks.
 * @property bands Provides information about the operating bands.
 * @property timestamp The timestamp when this data was recorded.
 */
data class CellTowerInfo(
    @SerializedName("additionalPlmns") val additionalPlmns: List<String>? = null,
    @SerializedName("areaCode") val areaCode: Int? = null,
    @SerializedName("arfcn") val arfcn: Int? = null,
    @SerializedName("asuLevel") val asuLevel: Int? = null,
    @SerializedName("bands") val bands: List<Int>? = null,
    @SerializedName("bandwidth") val bandwidth: Int? = null,
    @SerializedName("bitErrorRate") val bitErrorRate: Int? = null,
    @SerializedName("cellId") val cellId: Long? = null,
    @SerializedName("connectionStatus") val connectionStatus: ConnectionStatus? = null,
    @SerializedName("cqi") val cqi: Int? = null,
    @SerializedName("cqiTableIndex") val cqiTableIndex: Int? = null,
    @SerializedName("csiRsrp") val csiRsrp: Int? = null,
    @SerializedName("csiRsrq") val csiRsrq: Int? = null,
    @SerializedName("csiSinr") val csiSinr: Int? = null,
    @SerializedName("ecno") val ecno: Int? = null,
    @SerializedName("mcc") val mcc: String? = null,
    @SerializedName("mnc") val mnc: String? = null,
    @SerializedName("operatorName") val operatorName: String? = null,
    @SerializedName("operatorShortName") val operatorShortName: String? = null,
    @SerializedName("physicalId") val physicalId: Int? = null,
    @SerializedName("registered") val registered: Boolean? = null,
    @SerializedName("rscp") val rscp: Int? = null,
    @SerializedName("rsrp") val rsrp: Int? = null,
    @SerializedName("rsrq") val rsrq: Int? = null,
    @SerializedName("rssi") val rssi: Int? = null,
    @SerializedName("rssnr") val rssnr: Int? = null,
    @SerializedName("signalStrengthDbm") val signalStrengthDbm: Int? = null,
    @SerializedName("ssRsrp") val ssRsrp: Int? = null,
    @SerializedName("ssRsrq") val ssRsrq: Int? = null,
    @SerializedName("ssSinr") val ssSinr: Int? = null,
    @SerializedName("subscriptionId") val subscriptionId: Int? = null,
    @SerializedName("timestamp") val timestamp: Date? = null,
    @SerializedName("timingAdvance") val timingAdvance: Int? = null,
    @SerializedName("type") val type: RadioAccessTechnology,
)
