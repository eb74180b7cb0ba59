/*
 * Holds a device registration record extending SampleBase, defaulting the type to REGISTRATION and
 * carrying general system information alongside the shared metadata.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.systemInfo.GeneralInfo
import sdk.data.model.time.TrueTime

/**
 * Unlike CoverageSample, standbyBucket has no default here, so every caller must pass it
 * explicitly.
 */
data class DeviceRegistration(
    override val type: MeasurementType = MeasurementType.REGISTRATION,
    override val modelVersion: Int = 20260618,
    override val sdkVersion: Int = 20260721,

    override val time: TrueTime,
    override val instanceId: String,
    override val standbyBucket: StandbyBucket,

    override val grantedPermissions: List<String>,
    override val appPackageName: String?,
    override val panelId: String? = "timber",
    override val isScreenInteractive: Boolean?,

    val generalInfo: GeneralInfo,

    ) : SampleBase()
