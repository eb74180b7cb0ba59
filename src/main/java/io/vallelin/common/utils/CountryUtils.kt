/*
 * Works out a country code, preferring a reverse-geocoded address from a location and falling back
 * to SIM, network and locale values from the telephony service. getCountryCode chains the two
 * paths, and only the telephony result is uppercased.
 */
@file:JvmName("CountryUtils")

package io.vallelin.common.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.telephony.TelephonyManager
import io.vallelin.xlog.XLog
import java.io.IOException
import java.util.Locale

fun getCountryCodeFromTelephony(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    var countryCode = ""

    // With no TelephonyManager the result stays empty, even though the default locale may carry a
    // country.
    tm?.let {
        // Takes the first non-null, non-empty candidate in this order; e.g. SIM "" and network
        // "us" gives "us", which getCountryCode turns into "US".
        countryCode = listOf(
            it.simCountryIso, // country code from SIM info
            it.networkCountryIso, // country code from mobile network
            Locale.getDefault().country // country code from user locale
        ).filter { !it.isNullOrEmpty() }.firstOrNull() ?: ""
    }

    return countryCode
}

fun getCountryCodeFromLocationWithGeoCoder(
    context: Context,
    location: Location?
): String? {
    if (location == null) return null
    if (!Geocoder.isPresent()) return null

    return try {
        val geoCoder = Geocoder(context, Locale.getDefault())
        val addresses = geoCoder.getFromLocation(location.latitude, location.longitude, 1)

        return addresses?.firstOrNull()?.run {
            // Writes back into the address a code looked up from the country name when the
            // geocoder gave none; only a two-letter result is returned, otherwise null.
            countryCode = countryCode
                ?: WorldDataHelper.getInstance().getTwoLetterCountryCodeIfMatches(countryName)

            if (countryCode != null && countryCode.length == 2)
                countryCode
            else null
        }

    } catch (io: IOException) {
        XLog.w(io)
        null
    }
}

fun getCountryCode(context: Context, location: Location?): String {
    return getCountryCodeFromLocationWithGeoCoder(context, location)
            ?: getCountryCodeFromTelephony(context).uppercase(Locale.getDefault())
}
