package io.vallelin.locs.xdk.utils

import android.content.Context
import android.location.Location
import io.vallelin.common.utils.getLastKnownLocationOfAnyProviders

/**
 * The most recent location the platform knows, from any provider; null without one.
 */
object LocationUtils {
    fun provideMostRecentLocation(context: Context): Location? =
        getLastKnownLocationOfAnyProviders(context)
}
