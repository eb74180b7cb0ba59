/*
 * Holds one voice call measurement as a read-only record. It overrides the SampleBase fields, then
 * adds paired start and end readings of mobile, location, Wi-Fi and ISP network state, plus the
 * handovers, the call type and one share value for each kind of network.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.time.TrueTime
import sdk.data.model.voice.CallType
import sdk.data.model.voice.VoiceCallHandover
import sdk.data.model.wifi.WiFiSnapshot

/**
 * This is a plain class, not a data class, so it gets no generated equals, hashCode, copy or
 * componentN. Type and both version numbers have fixed defaults, and each nullable start or end
 * reading may be null on its own. The six share fields are Bytes, so each must fit in -128..127.
 */
class VoiceCallSample(
    override val type: MeasurementType = MeasurementType.VOICE_CALL,
    override val modelVersion: Int = 20260618,
    override val sdkVersion: Int = 20260721,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    override val isScreenInteractive: Boolean?,
    val timestampStart: Long,
    val timestampEnd: Long,
    val duration: Int,
    val mobileSnapshotStart: MobileSnapshot,
    val mobileSnapshotEnd: MobileSnapshot,
    val locationSnapshotStart: LocationSnapshot?,
    val locationSnapshotEnd: LocationSnapshot?,
    val wiFiSnapshotStart: WiFiSnapshot?,
    val wiFiSnapshotEnd: WiFiSnapshot?,
    val connectivityType: ConnectivityType,
    val handovers: List<VoiceCallHandover>,
    val callType: CallType,
    val share2g: Byte,
    val share3g: Byte,
    val share4g: Byte,
    val share5g: Byte,
    val shareWifi: Byte,
    val shareUnknown: Byte,
    val ispNetworkInfoStart: NetworkInfo?,
    val ispNetworkInfoEnd: NetworkInfo?
) : SampleBase()
