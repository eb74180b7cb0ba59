/*
 * Every call returns a task that is already complete, so a listener or await sees the outcome at
 * once. Reads, removals and flushes succeed with a null result, and the two update requests fail
 * with an UnsupportedOperationException.
 */
package com.garlano.mytunerlib.core.location.client.impl.fused.stub

import android.app.PendingIntent
import android.os.Looper
import com.garlano.mytunerlib.core.LocationClient
import com.garlano.mytunerlib.playback.state.LocationRequest2
import com.garlano.mytunerlib.tracking.location.LocationResultHandler
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The client used where the fused location service is not available: it has no fixes and takes
 * no updates, so LocationFetcher (usesLegacyClient) asks the OS LocationManager instead.
 */
class StubLocationClient : LocationClient {
    /**
     * A null result means no fix is known. The priority and the cancellation token are ignored.
     */
    override fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken): Task<*> = Tasks.forResult(null)

    override fun getLastLocation(): Task<*> = Tasks.forResult(null)

    /**
     * The failed task carries the exception from unsupported(), so a caller's failure listener
     * runs and its success listener does not.
     */
    override fun requestLocationUpdates(request: LocationRequest2, pendingIntent: PendingIntent): Task<*> = unsupported()

    override fun requestLocationUpdatesWithLooper(request: LocationRequest2, handler: LocationResultHandler, looper: Looper): Task<*> = unsupported()

    /**
     * Removal succeeds with null, since no update request was ever accepted to be removed.
     */
    override fun removeLocationUpdates(pendingIntent: PendingIntent): Task<*> = Tasks.forResult(null)

    override fun removeLocationUpdates(callback: LocationCallback): Task<*> = Tasks.forResult(null)

    override fun flushLocations(): Task<*> = Tasks.forResult(null)

    private fun unsupported(): Task<*> = Tasks.forException<Any?>(UnsupportedOperationException("no fused location client"))
}
