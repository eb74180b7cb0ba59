/*
 * Holds one multi-latency test result along with the device, connectivity, location and ISP
 * context recorded with it, as a SampleBase subtype. Apart from the test result, each context
 * field is nullable.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.network.NetworkInfo
import sdk.data.model.test.MultiLatencyTestResult
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * The type, modelVersion, sdkVersion and panelId parameters have fixed defaults, so callers must
 * pass them to record other values. Passing null for panelId overrides its default.
 */
data class MultiLatencyTestSample(
    override val type: MeasurementType = MeasurementType.MULTI_LATENCY_TEST,
    override val modelVersion: Int = 20260618,
    override val sdkVersion: Int = 20260721,
    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,
    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    override val isScreenInteractive: Boolean?,
    val mobileSnapshot: MobileSnapshot?,
    val wifiSnapshot: WiFiSnapshot?,
    val connectivityType: ConnectivityType?,
    val locationSnapshot: LocationSnapshot?,
    val multiLatencyTest: MultiLatencyTestResult,
    val ispNetworkInfo: NetworkInfo?
) : SampleBase()
