/*
 * Declares the fields every measurement sample must supply, so code holding a SampleBase can read
 * them without knowing the subtype.
 */
package sdk.data

import sdk.data.enums.MeasurementType
import sdk.data.enums.StandbyBucket
import sdk.data.model.time.TrueTime

/**
 * Being sealed, this class can only be subclassed in this package and module.
 */
sealed class SampleBase (

) {
    abstract val appPackageName: String?

    abstract val grantedPermissions: List<String>

    abstract val instanceId: String

    abstract val modelVersion: Int

    abstract val panelId: String?

    abstract val sdkVersion: Int

    abstract val standbyBucket: StandbyBucket

    abstract val time: TrueTime

    abstract val type: MeasurementType

    abstract val isScreenInteractive: Boolean?
}
