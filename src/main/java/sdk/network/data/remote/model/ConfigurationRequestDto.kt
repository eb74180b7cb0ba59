package sdk.network.data.remote.model

import androidx.annotation.Keep
import sdk.data.enums.StandbyBucket

/**
 * A Data Transfer Object representing the data that the SDK sends to the backend
 * to get it's configuration.
 */
@Keep
data class ConfigurationRequestDto(
    val instanceId: String,
    val networkOperatorCountry: String?,
    val latitude: Double?,
    val longitude: Double?,
    val standbyBucket: StandbyBucket,
    val grantedPermissions: List<String>,
    val sdkVersion: Int,
    val configVersion: Long = 0L
)
