package sdk.data.model.wifi

/**
 * Data class containing detailed router information.
 *
 * @property modelName Router model name
 * @property manufacturer Manufacturer name
 * @property modelNumber Model number
 * @property friendlyName Friendly name of the router
 */
data class RouterInfo(
    var modelName: String? = null,
    var manufacturer: String? = null,
    var modelNumber: String? = null,
    var friendlyName: String? = null
)
