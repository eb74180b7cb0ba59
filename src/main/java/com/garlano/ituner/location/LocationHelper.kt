/*
 * Keeps the device's last known position in shared preferences and gives it to callers, preferring
 * the GPS-keyed fix and falling back to the IP-keyed one. saveLocation writes coordinates as
 * strings, and every read parses them back to doubles, so an unparsable value makes that source
 * yield null. New fixes come from three paths: a background worker started when permission is
 * already held, the last location read after a permission grant, and a timed current-location
 * request in fetchLocation. Each successful save broadcasts a location-updated event.
 */
package com.garlano.ituner.location

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garlano.coreprovider.location.LocationProviderImpl
import com.garlano.coreprovider.location.LocationValue
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.radios.egypt.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object LocationHelper {

    @JvmStatic
    val sAppInstance get() = ObfuscatedApplicationBase.instance

    @JvmField
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * For example, if the GPS latitude key holds "abc", savedGpsLocation catches the
     * NumberFormatException and returns null, so the IP-keyed fix is used instead.
     */
    @JvmStatic
    val savedLocation: LocationFix?
        get() = savedGpsLocation ?: savedIpLocation

    @JvmStatic
    val savedGpsLocation: LocationFix?
        get() = try {
            val lat = _COROUTINE.a.p(R.string.pref_key_location_latitude, sAppInstance, null)
            val lon = _COROUTINE.a.p(R.string.pref_key_location_longitude, sAppInstance, null)
            // Both coordinates must be present; one saved without the other gives no fix rather
            // than a half-filled one.
            if (lat == null || lon == null) null
            else LocationFix(lat.toDouble(), lon.toDouble(), 1)
        } catch (nfe: NumberFormatException) { nfe.printStackTrace(); null }

    @JvmStatic
    val savedIpLocation: LocationFix?
        get() = try {
            val lat = _COROUTINE.a.p(R.string.pref_key_location_ip_latitude, sAppInstance, null) ?: return null
            val lon = _COROUTINE.a.p(R.string.pref_key_location_ip_longitude, sAppInstance, null) ?: return null
            LocationFix(lat.toDouble(), lon.toDouble(), 2)
        } catch (nfe: NumberFormatException) { nfe.printStackTrace(); null }

    /** The saved fix's latitude, or null without one (the legacy home loader's near-me tab). */
    @JvmStatic
    fun getLatitude(): Double? = savedLocation?.latitude

    @JvmStatic
    fun getLongitude(): Double? = savedLocation?.longitude

    /**
     * Returns true as soon as either coarse or fine access is granted, so coarse alone is enough.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        for (permission in locationPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true
        }
        return false
    }

    /** Refreshes the saved fix when a location permission is granted (the legacy main screen's start). */
    @JvmStatic
    fun triggerLocationUpdate(context: Context) {
        // Nothing is started without a location permission.
        if (hasLocationPermission(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                LocationWorker(context.applicationContext).start()
            }
        }
    }

    @JvmStatic
    fun onPermissionsResult(activity: FragmentActivity, permissions: Array<String>, grantResults: IntArray) {
        var result = false
        var permissionChanged = false
        for (permission in locationPermissions) {
            // For example, permissions [CAMERA, FINE] with grants [DENIED, GRANTED] skips coarse
            // (index -1), finds fine at index 1 and sets both flags.
            val i = permissions.indexOf(permission)
            if (i != -1) {
                permissionChanged = true
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    result = true
                    break
                }
            }
        }

        // A result for unrelated permissions leaves the timestamp and the saved fix untouched.
        if (!permissionChanged) return

        // The timestamp is stored whether the request was granted or denied.
        val timestamp = System.currentTimeMillis()
        _COROUTINE.a.D(
            sAppInstance,
            R.string.pref_key_location_last_timestamp,
            timestamp
        )
        if (result) {
            GlobalScope.launch(Dispatchers.Default) {
                val locationProvider = LocationProviderImpl(activity)
                // A failed or empty last-location lookup saves nothing.
                val location = locationProvider.getLastLocation2().getOrNull()
                if (location != null) {
                    saveLocation(activity, location)
                    EventsHelper.sendEvent(activity, "com.garlano.mytuner.location.LOCATION_UPDATED")
                }
            }
        }
    }

    @JvmStatic
    fun saveLocation(context: Context, location: android.location.Location) {
        val sp: SharedPreferences = androidx.compose.runtime.snapshots.y.b(context)
        sp.edit()
            .putString(context.getString(R.string.pref_key_location_latitude), location.latitude.toString())
            .putString(context.getString(R.string.pref_key_location_longitude), location.longitude.toString())
            .apply()
        EventsHelper.sendEvent(context, "com.garlano.mytuner.location.LOCATION_UPDATED")
    }

    suspend fun fetchLocation(context: Context, timeoutMillis: Long) {
        val locationProvider = LocationProviderImpl(context)
        // 10 minutes
        val locationResult = locationProvider.getCurrentLocation2(timeoutMillis, 600_000L)
        // A failure is only logged, and the previously saved fix stays in place.
        locationResult.exceptionOrNull()?.let { Timber.e(it) }
        val location = locationResult.getOrNull()
        if (location != null) {
            withContext(Dispatchers.Default) {
                saveLocation(context, location)
                EventsHelper.sendEvent(context, "com.garlano.mytuner.location.LOCATION_UPDATED")
            }
        }
    }
}
