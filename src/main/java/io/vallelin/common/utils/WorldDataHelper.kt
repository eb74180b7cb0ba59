package io.vallelin.common.utils

import java.util.Locale

/**
 * The world's countries as WorldData (held by no source file, written from CountryUtils, its
 * caller): built once from the ISO country list that the platform knows, each with its English
 * name, so a geocoder's country name finds its two-letter code. The numeric codes stay empty.
 */
object WorldDataHelper {

    private val worldData: WorldData by lazy {
        WorldData(Locale.getISOCountries().map { code ->
            WorldData.CountryData(twoLetterCountryCode = code, name = Locale("", code).getDisplayCountry(Locale.ENGLISH))
        })
    }

    @JvmStatic
    fun getInstance(): WorldData = worldData
}
