/*
 * Implements LocationClient without touching any location service. Every method ignores its
 * arguments and returns a Task that has already completed with a null result. Callers awaiting
 * getCurrentLocation or getLastLocation therefore receive null at once and must handle that as no
 * fix. The request and remove calls register or unregister nothing.
 */
package de.pellatec.truth;

import android.app.PendingIntent;
import android.os.Looper;

import com.garlano.mytunerlib.tracking.location.LocationResultHandler;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NoOpLocationClient implements LocationClient {
   @Override
   public final Task getCurrentLocation(int priority, CancellationToken token) {
      return Tasks.forResult(null);
   }

   @Override
   public final Task getLastLocation() {
      return Tasks.forResult(null);
   }

   @Override
   public final Task removeLocationUpdates(LocationCallback callback) {
      return Tasks.forResult(null);
   }

   @Override
   public final Task removeLocationUpdates(PendingIntent intent) {
      return Tasks.forResult(null);
   }

   @Override
   public final Task requestLocationUpdates(SampleConfig config, LocationResultHandler handler, Looper looper) {
      // The handler and looper are not kept, so no location callback ever arrives from this
      // client.
      return Tasks.forResult(null);
   }

   @Override
   public final Task requestLocationUpdatesPending(SampleConfig config, PendingIntent intent) {
      return Tasks.forResult(null);
   }
}
