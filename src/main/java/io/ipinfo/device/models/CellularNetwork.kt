package io.ipinfo.device.models

/**
 * No field has a default, so every value must be passed explicitly, even when it is null.
 */
data class CellularNetwork(
    val carrierName: String?,
    val mobileNetworkCode: String?,
    val mobileCountryCode: String?,
    val countryCode: String?,
    val isRoaming: Boolean?,
    val isEsim: Boolean?,
) : ModelMarker {

    companion object
}
