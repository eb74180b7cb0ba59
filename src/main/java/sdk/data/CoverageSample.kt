/*
 * Holds one coverage measurement as an immutable data record extending SampleBase, with the type
 * defaulting to COVERAGE and the shared metadata fields overridden from it.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.ConnectivityType
import sdk.data.model.location.LocationSnapshot
import sdk.data.model.mobile.MobileSnapshot
import sdk.data.model.time.TrueTime
import sdk.data.model.wifi.WiFiSnapshot

/**
 * Location and connectivity type are required, while the mobile and Wi-Fi snapshots default to
 * null, so callers can omit either or both; being a data class, equality and copy cover every
 * field.
 */
data class CoverageSample(
    override val type: MeasurementType = MeasurementType.COVERAGE,
    override val modelVersion: Int = 20260618,
    override val sdkVersion: Int = 20260721,

    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket = StandbyBucket.UNKNOWN,

    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    override val isScreenInteractive: Boolean?,

    val locationSnapshot: LocationSnapshot,
    val mobileSnapshot: MobileSnapshot? = null,
    val wiFiSnapshot: WiFiSnapshot? = null,
    val connectivityType: ConnectivityType,

) : SampleBase()
