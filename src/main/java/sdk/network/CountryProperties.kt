/*
 * Wraps a country code; toString labels it iso_a2_eh.
 */
package sdk.network

data class CountryProperties(
    val countryCode: String,
) {
    override fun toString(): String = "Properties(iso_a2_eh=$countryCode)"
}
