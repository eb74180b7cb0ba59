/*
 * Picks the most accurate recent last-known fix across every provider the LocationManager lists
 * plus the fused one, returning null without permission or without a manager.
 */
@file:JvmName("LocationManagerUtils")

package io.vallelin.common.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import java.util.Date
import java.util.concurrent.TimeUnit

val FUSED_PROVIDER: String = "fused"

@JvmOverloads
fun getLastKnownLocationOfAnyProviders(
  context: Context,
  duration: Long = 1,
  timeUnit: TimeUnit = TimeUnit.HOURS,
  manager: LocationManager? = provideLocationManager(context),
  currentTime: Long = Date().time
): Location? {
    if (locationPermissionGranted(context) && manager != null) {
        // include the fused provider along with all listed providers
        return (manager.allProviders + FUSED_PROVIDER).mapNotNull {
            manager.getLastKnownLocation(it)
        }.filter { it.time > currentTime - timeUnit.toMillis(duration) }
          .sortedBy { it.accuracy }.firstOrNull()
    }
    return null
}

fun provideLocationManager(context: Context): LocationManager? {
    return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
}
