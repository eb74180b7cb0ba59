package io.vallelin.locs.xdk.utils

import android.content.Context
import android.location.Location
import io.vallelin.common.utils.getCountryCode
import io.vallelin.networkmodule.network.optant.OptantsRepository
import io.vallelin.networkmodule.utils.NetworkHelper

/**
 * Tells whether the device is in a GDPR country (held by no source file, written from
 * AndroidXDK): its country, from the location or else the telephony and locale, against the EEA
 * country codes that the optants server gives (or the repository's saved or fallback list). Blocks
 * on that list: not on the main thread.
 */
object GDPRUtils {

    fun provideGDPRHelper(context: Context): GDPRHelper =
        GDPRHelper(context, NetworkHelper.getInstance(context).optantsRepository)

    class GDPRHelper(private val context: Context, private val optantsRepository: OptantsRepository) {

        fun isInGDPRCountry(location: Location? = LocationUtils.provideMostRecentLocation(context)): Boolean {
            val countryCode = getCountryCode(context, location)
            return optantsRepository.getObservableCountryCodes().blockingFirst().contains(countryCode)
        }
    }
}
