package de.pellatec.truth;

import android.location.Location;

import com.garlano.ituner.media.service2.ServiceCoroutineTask;

public interface LocationRepository {
   LocationConfig getState();

   kotlinx.coroutines.i1 getStateFlow();

   Object loadSnapshot(WorkerContinuation continuation);

   void reset();

   Object saveLocation(Location location, LocationSuspendLambda continuation);

   Object sendEvent(ServiceCoroutineTask task);
}
