package sdk.data.model.systemInfo

/**
 * Which location providers are enabled.
 */
enum class LocationProvider {
    BOTH,
    GPS,
    NETWORK,
    NONE
}
