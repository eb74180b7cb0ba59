package com.garlano.coreprovider.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat

/**
 * Reads the device location. LocationProviderImpl answers these from the fused location client.
 */
interface LocationSource {

    suspend fun getCurrentLocation2(durationMillis: Long, maxUpdateAgeMillis: Long): Result<Location?>

    suspend fun getLastLocation2(): Result<Location?>

    companion object {
        /**
         * True when either the coarse or the fine location permission is granted.
         */
        fun hasLocationPermissions(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
