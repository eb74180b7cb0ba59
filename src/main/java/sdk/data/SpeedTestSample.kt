package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.enums.TestOrigin
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.systemInfo.SystemInfo
import sdk.data.model.test.SpeedTestNode
import sdk.data.model.test.SpeedTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * A single speed-test sample, with connectivity, Wi-Fi and mobile snapshots taken at the
 * start and end of the measurement.
 */
public data class SpeedTestSample(
    override val type: MeasurementType = MeasurementType.SPEED_TEST,
    override val modelVersion: Int = 20260618,
    override val sdkVersion: Int = 20260721,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    override val isScreenInteractive: Boolean?,
    val systemInfo: SystemInfo,
    val speedTest: SpeedTestResult,
    val ispNetworkInfo: NetworkInfo?,

    val connectivityTypeStart: ConnectivityType?,
    val connectivityTypeEnd: ConnectivityType?,
    val wiFiSnapshotStart: WiFiSnapshot?,
    val wiFiSnapshotEnd: WiFiSnapshot?,
    val mobileSnapshotStart: MobileSnapshot?,
    val mobileSnapshotEnd: MobileSnapshot?,
    val locationSnapshot: LocationSnapshot?,

    val origin: TestOrigin,
    val speedTestNode: SpeedTestNode?,

    val serverDistance: Double? = null,
) : SampleBase()
