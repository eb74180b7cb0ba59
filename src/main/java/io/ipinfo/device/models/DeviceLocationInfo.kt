/*
 * Bundles a device's location fix, geocoded address, language and timezone, and turns them into
 * query-parameter text through toQueryParameters. The equals, hashCode and toString methods all
 * read language and timezone, so both lateinit properties must be assigned first or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package io.ipinfo.device.models

import android.location.Address
import android.location.Location
import android.os.SystemClock
import java.util.concurrent.TimeUnit

class DeviceLocationInfo {
    var location: Location? = null
    var address: Address? = null
    lateinit var language: String
    lateinit var timezone: String

    override fun equals(other: Any?): Boolean =
        this === other || other is DeviceLocationInfo
                && "" == "" // always true
                && language == other.language
                && timezone == other.timezone
                && location == other.location
                && address == other.address

    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + timezone.hashCode()
        // A null location or address adds 0 before the next multiply by 31, so missing values
        // still hash consistently.
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val loc = location
        // The fix's age in whole seconds is taken from the monotonic clock, and convert truncates:
        // a fix 5,500,000,000 ns old gives 5. With no location there is no age.
        val age = loc?.let {
            TimeUnit.SECONDS.convert(
                SystemClock.elapsedRealtimeNanos() - it.elapsedRealtimeNanos,
                TimeUnit.NANOSECONDS
            )
        }
        val addr = address
        // Missing location or address fields become empty strings, so every key is always present,
        // while age is added only when a location exists.
        return mutableMapOf(
            "language" to language,
            "timezone" to timezone,
            "lat" to (loc?.latitude?.toString() ?: ""),
            "lon" to (loc?.longitude?.toString() ?: ""),
            "a" to (loc?.accuracy?.toString() ?: ""),
            "ea" to (loc?.altitude?.toString() ?: ""),
            "va" to (loc?.verticalAccuracyMeters?.toString() ?: ""),
            "sp" to (loc?.speed?.toString() ?: ""),
            "sa" to (loc?.speedAccuracyMetersPerSecond?.toString() ?: ""),
            "s" to (addr?.thoroughfare ?: ""),
            "c" to (addr?.locality ?: ""),
            "sr" to (addr?.subAdminArea ?: ""),
            "r" to (addr?.adminArea ?: ""),
            "cc" to (addr?.countryCode ?: ""),
            "z" to (addr?.postalCode ?: ""),
            "i" to (addr?.featureName ?: ""),
        ).also { params ->
            age?.let { params["age"] = it.toString() }
        }.toQueryParameters()
    }
}
