/*
 * Holds country records parsed by Gson and maps a country name to its uppercased two-letter code.
 */
package io.vallelin.common.utils

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class WorldData(val countryDataList: List<CountryData> = listOf()) {

    fun getTwoLetterCountryCodeIfMatches(countryName: String): String? {
        // Matching is exact and case-sensitive, and the first match wins. No match or a null code
        // gives null.
        return countryDataList.find { it.name == countryName }?.twoLetterCountryCode?.uppercase(Locale.getDefault())
    }

    data class CountryData(
            @SerializedName("alpha-2") val twoLetterCountryCode: String? = "",
            @SerializedName("country-code") val countryCodeInteger: String? = "",
            @SerializedName("name") val name: String? = "")
}
