/*
 * Declares what a location provider must offer: one-off current and last-known fixes, and updates
 * delivered either to a PendingIntent or to a LocationResultHandler on a given Looper. Updates are
 * stopped by PendingIntent or by LocationCallback, and pending locations can be flushed. Every
 * call returns a Task.
 */
package com.garlano.mytunerlib.core;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.cache3.ReflectionWrapperException;
import com.garlano.mytunerlib.playback.state.LocationRequest2;
import com.garlano.mytunerlib.tracking.location.LocationResultHandler;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface LocationClient {
    Task getCurrentLocation(int priority, CancellationToken cancellationToken);

    Task getLastLocation();

    Task requestLocationUpdates(LocationRequest2 request, PendingIntent pendingIntent) throws ReflectionWrapperException;

    Task requestLocationUpdatesWithLooper(LocationRequest2 request, LocationResultHandler handler, Looper looper) throws ReflectionWrapperException;

    Task removeLocationUpdates(PendingIntent pendingIntent);

    Task removeLocationUpdates(LocationCallback callback);

    Task flushLocations();
}
