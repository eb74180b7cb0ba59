/*
 * Gets the device location through the Google Play services fused location provider, either as a
 * fresh high-accuracy fix or as the cached last fix. Both methods check fine-location permission
 * first. They then report through two callbacks: a non-null Location goes to successCallback,
 * while a missing permission, a null result or a task failure goes to failureCallback with an
 * explaining exception. Task results arrive asynchronously, but a permission failure is delivered
 * synchronously before the method returns.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

// Для получения информации о последней известной геолокации и текущей геолокации
class LocationCollector(private val context: Context) {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * The lint warning is suppressed because the runtime permission check below guards the call.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(successCallback: (Location?) -> Unit, failureCallback: (Exception) -> Unit) {
        // The current-location API needs a cancellation token, so a new source is created for each
        // call.
        val cancellation = CancellationTokenSource()
        // Check if we have permission
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // A permission failure is reported at once, and the location client is never called.
            failureCallback(SecurityException("Permission ACCESS_FINE_LOCATION is not granted"))
            return
        }
        // A successful but null result is turned into a failure, so successCallback only ever gets
        // a non-null Location despite its nullable parameter type.
        val success: (Location?) -> Unit = { location ->
            if (location != null) successCallback(location) else failureCallback(
                Exception(
                    "Received null location - device may have location services disabled."
                )
            )
        }
        // Requests a single fresh fix at high accuracy and wraps any task exception with the
        // original as its cause.
        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
            .addOnSuccessListener { location -> success(location) }
            .addOnFailureListener { exception ->
                failureCallback(Exception("Failed to fetch current location: ${exception.message}", exception))
            }
    }


    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(successCallback: (Location?) -> Unit, failureCallback: (Exception) -> Unit) {
        // Check if we have permission
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            failureCallback(SecurityException("Permission ACCESS_FINE_LOCATION is not granted"))
            return
        }
        // Uses the same null-to-failure mapping, since lastLocation yields null when no fix has
        // been cached.
        val success: (Location?) -> Unit = { location ->
            if (location != null) successCallback(location) else failureCallback(
                Exception(
                    "No last known location available. Device may have location services disabled or has never recorded location."
                )
            )
        }
        // Returns the cached fix without requesting a new one, so the location can be stale.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location -> success(location) }
            .addOnFailureListener { exception ->
                failureCallback(Exception("Failed to fetch last known location: ${exception.message}", exception))
            }
    }

}
