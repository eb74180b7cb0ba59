package sdk.data.model.systemInfo

/**
 * Device and app identity as DeviceInfoCollector.getGeneralInfo reads it.
 */
data class GeneralInfo(
    val manufacturer: String,
    val model: String,
    val brand: String,
    val product: String,
    val device: String,
    val hardware: String,
    val osVersion: String,
    val androidVersion: Int,
    val securityPatch: String?,
    val buildId: String,
    val installedPackage: String?,
    val versionCode: Long?,
    val locationProvider: LocationProvider
)
