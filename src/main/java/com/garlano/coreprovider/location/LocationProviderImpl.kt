/*
 * Fetches the device location from the fused location provider and turns its callback-based Task
 * results into suspend calls that return Result. Both methods first check permissions through
 * hasLocationPermissions, resolved with LocationSource as receiver. When that check is false they
 * return a failure Result without contacting the provider. getCurrentLocation2 requests a fresh
 * fix, limited by a duration and a maximum age, and can be cancelled. getLastLocation2 only reads
 * the provider's cached last location and cannot be cancelled while it waits.
 */
package com.garlano.coreprovider.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationProviderImpl(private val context: Context) : LocationSource {

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation2(
        durationMillis: Long,
        maxUpdateAgeMillis: Long
    ): Result<Location?> = with(LocationSource) {
        return if (hasLocationPermissions(context)) {
            // The provider may return a cached fix no older than maxUpdateAgeMillis, and
            // durationMillis limits how long the request runs. Granularity follows whichever of
            // the coarse or fine permission is granted.
            val currentLocationRequest = CurrentLocationRequest.Builder()
                .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
                .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
                .setDurationMillis(durationMillis)
                .build()

            suspendCancellableCoroutine { cancellableContinuation ->
                val cancellationTokenSource = CancellationTokenSource()

                // A null from the provider resumes as Result.success(null), so callers must handle
                // a null location inside a success.
                val handleLocation: (Location?) -> Unit = {
                    cancellableContinuation.resume(it)
                }
                // Task failures resume with the exception, so they are thrown from this suspend
                // function rather than wrapped in Result.failure.
                val handleException: (Exception) -> Unit = {
                    cancellableContinuation.resumeWithException(it)
                }

                LocationServices
                    .getFusedLocationProviderClient(context)
                    .getCurrentLocation(currentLocationRequest, cancellationTokenSource.token)
                    .addOnSuccessListener(handleLocation)
                    .addOnFailureListener(handleException)

                // Cancelling the calling coroutine cancels the token, which stops the pending
                // location request instead of leaving it running.
                cancellableContinuation.invokeOnCancellation {
                    cancellationTokenSource.cancel()
                }
            }.let {
                Result.success(it)
            }
        } else {
            Result.failure(RuntimeException("LocationProvider error, COARSE and FINE permissions were not granted"))
        }
    }

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation2(): Result<Location?> = with(LocationSource) {
        return if (hasLocationPermissions(context)) {
            // suspendCoroutine has no cancellation hook, so this waits for the task to complete
            // even if the caller is cancelled. No new fix is requested; the result is whatever the
            // provider has cached, possibly null.
            return suspendCoroutine { continuation ->
                val handleLocation: (Location?) -> Unit = {
                    continuation.resume(it)
                }
                val handleException: (Exception) -> Unit = {
                    continuation.resumeWithException(it)
                }

                LocationServices
                    .getFusedLocationProviderClient(context)
                    .lastLocation
                    .addOnSuccessListener(handleLocation)
                    .addOnFailureListener(handleException)
            }.let {
                Result.success(it)
            }
        } else {
            Result.failure(RuntimeException("LocationProvider error, COARSE and FINE permissions were not granted"))
        }
    }
}
