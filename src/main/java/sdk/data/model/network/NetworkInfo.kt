/*
 * Holds an IP address with its AS number, AS name and country code.
 */
package sdk.data.model.network

data class NetworkInfo(
    val ipAddress: String? = null,
    val asn: Long = 0L, // numéro d'AS
    val asName: String? = null,
    val countryCode: String? = null,
)
