/*
 * Exposes the fused location provider's update registration as an RxJava Observable of Location.
 * Each subscription checks permission and the config flag, then registers a callback on the given
 * looper and blocks for up to a timeout while the registration task finishes. Results reaching the
 * callback go through handleLocationResult to emitLocation, while availability reports may end the
 * stream with an error. When the stream is disposed, the same callback instance that was
 * registered is removed, so the emitter and callback are paired for each subscription.
 */
package io.vallelin.common.utils

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.vallelin.common.config.MainConfig
import io.vallelin.xlog.XLog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables
import java.util.concurrent.Callable
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Defaults for mainConfig are read from context when the object is built. If locationCallback is
 * given, it is registered in place of the forwarding callback, so the emitter gets locations only
 * through whatever that callback does, and every subscription shares that one instance.
 */
open class LocationUpdater(

        val context: Context,
        val mainConfig: MainConfig = MainConfigFetch.getConfig(context),
        val fusedLocationProviderClient: FusedLocationProviderClient,
        val threadPoolExecutor: ThreadPoolExecutor,
        val locationCallback: LocationCallback? = null
) {

    // Uses the injected callback if there is one, otherwise one that forwards to the emitter.
    fun provideLocationCallback(emitter: ObservableEmitter<Location>,
                                tryOnErrorWhenLocationNotAvailable: Boolean) : LocationCallback {

        // A new anonymous callback is made per call and captures this emitter, so concurrent
        // subscriptions each register and later remove their own callback.
        return locationCallback ?: object : LocationCallback() {

            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                handleLocationResult(emitter, result)
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                handleLocationAvailability(emitter, locationAvailability, tryOnErrorWhenLocationNotAvailable)
            }
        }
    }

    fun emitLocation(emitter: ObservableEmitter<Location>,
                     location: Location) {
        // A throw from downstream onNext is logged and swallowed, so the remaining locations in a
        // batch are still offered.
        try {
            emitter.onNext(location)
        } catch (t: Throwable) {
            XLog.w(t)
        }
    }

    fun handleLocationResult(emitter: ObservableEmitter<Location>,
                             locationResult: LocationResult?) {

        // Emission is handed to callAndExec on threadPoolExecutor rather than run inline in the
        // callback. A null result emits nothing, and locations go out in list order.
        threadPoolExecutor.callAndExec {
            locationResult?.run {
                for (location in locations) {
                    emitLocation(emitter, location)
                }
            }
        }

    }

    fun handleLocationAvailability(emitter: ObservableEmitter<Location>,
                                   locationAvailability: LocationAvailability?,
                                   tryOnErrorWhenLocationNotAvailable: Boolean) {

        // Only a report of unavailability acts. With the flag false (the default), it is just
        // logged and the stream stays open.
        locationAvailability?.run {
            if (!isLocationAvailable) {
                XLog.w("locationAvailability indicates location is not available. However, " +
                        "environment or sensor reading may change.")
                when (tryOnErrorWhenLocationNotAvailable) {
                    // tryOnError returns false instead of throwing if the stream has already ended
                    // or been disposed, so repeated reports are harmless.
                    true -> emitter.tryOnError(Throwable("$locationAvailability"))
                    false -> Unit
                }
            }
        }
    }

    /**
     * Default arguments are evaluated on each call, so the default request reflects
     * mainConfig.android at that moment. Each await waits up to tasksAwaitTimeoutSeconds, 10 by
     * default.
     */
    open fun observeLocationUpdates(tasksAwaitTimeoutSeconds: Long = 10,
                                    tryOnErrorWhenLocationNotAvailable: Boolean = false,
                                    locationRequest: LocationRequest = LocationRequest.create()
                                            .setInterval(mainConfig.android.awakeInterval)
                                            .setSmallestDisplacement(mainConfig.android.awakeSmallestDisplacement)
                                            .setPriority(mainConfig.android.priority)
                                            .setNumUpdates(mainConfig.android.awakeMaxUpdates),
                                    looper: Looper = Looper.getMainLooper(),
                                    fakeLocationForTesting: Location? = null) : Observable<Location> {

        // defer makes the create block run once per subscriber, so the checks and registration
        // happen at subscribe time, not when this method is called.
        return Observable.defer(Callable {

            Observable.create<Location> { emitter ->

                when {
                    // The permission check runs before the config check, and either failure ends
                    // the stream before anything is registered.
                    PermissionUtils.locationPermissionNotGranted(context) -> {
                        emitter.tryOnError(Throwable("Location permission denied."))
                        return@create
                    }
                    mainConfig.android.isAwakeLocUpdatesEnabled.not() -> {
                        emitter.tryOnError(Throwable("You need to enable this in the mainConfig."))
                        return@create
                    }
                }

                val callback = provideLocationCallback(
                        emitter,
                        tryOnErrorWhenLocationNotAvailable)

                try {

                    val task: Task<Void?> = fusedLocationProviderClient.requestLocationUpdates(
                            locationRequest,
                            callback,
                            looper)

                    // This blocks the subscribing thread until the task finishes or the timeout
                    // passes, and tryCatchTasksAwait decides how a failure reaches the emitter.
                    tryCatchTasksAwait(emitter) {
                        Tasks.await(task, tasksAwaitTimeoutSeconds, TimeUnit.SECONDS)
                    }

                    // The disposable is set only after registration has succeeded, so removal is
                    // never attempted for a request that was not accepted.
                    if (task.isSuccessful) {

                        // Stop the location updates when the subscriber disposes.
                        emitter.setDisposable(Disposables.fromAction {

                            try {

                                val removeTask = fusedLocationProviderClient.removeLocationUpdates(callback)

                                // Removal waits under the same timeout. A failure here goes to
                                // tryOnError, which does nothing if the stream is already
                                // disposed.
                                tryCatchTasksAwait(emitter) {
                                    Tasks.await(removeTask, tasksAwaitTimeoutSeconds, TimeUnit.SECONDS)
                                }

                            } catch (t: Throwable) {
                                XLog.w(t)
                                emitter.tryOnError(t)
                            }

                        })

                        // The fake location skips callAndExec and is emitted on the subscribing
                        // thread, right after the disposable is in place.
                        if (fakeLocationForTesting != null) {
                            emitLocation(
                                    emitter,
                                    fakeLocationForTesting)
                        }

                        // The stream is left open with no completion, so it ends only through an
                        // error or disposal.
                        return@create

                    } else {

                        XLog.i("requestLocationUpdates unsuccessful ${task.exception}")

                        // A task that ends unsuccessful with no exception (cancelled) leaves the
                        // stream open with no error. One still pending after the wait has already
                        // ended the stream with the timeout, so the disposable set on it runs at
                        // once and removes the updates that the registration may still add.
                        if (!task.isComplete) {
                            emitter.setDisposable(Disposables.fromAction {
                                try {
                                    fusedLocationProviderClient.removeLocationUpdates(callback)
                                } catch (t: Throwable) {
                                    XLog.w(t)
                                }
                            })
                        }
                        // An exception from the failed task becomes the stream's error.
                        task.exception?.run {
                            emitter.tryOnError(this)
                            return@create
                        }
                    }
                } catch (t: Throwable) {
                    // Throws from requestLocationUpdates, or any that escape the await, end the
                    // stream with that error.
                    emitter.tryOnError(t)
                }
            }
        })
    }
}
