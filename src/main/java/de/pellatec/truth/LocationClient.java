/*
 * Abstracts the location calls into Task-returning methods: one-shot fixes, the last known
 * location, and starting or stopping updates. Updates are delivered either to a handler on a
 * Looper or to a PendingIntent.
 */
package de.pellatec.truth;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.tracking.location.LocationResultHandler;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface LocationClient {
   Task getCurrentLocation(int priority, CancellationToken token);

   Task getLastLocation();

   Task removeLocationUpdates(LocationCallback callback);

   Task removeLocationUpdates(PendingIntent intent);

   Task requestLocationUpdates(SampleConfig config, LocationResultHandler handler, Looper looper);

   Task requestLocationUpdatesPending(SampleConfig config, PendingIntent intent);
}
