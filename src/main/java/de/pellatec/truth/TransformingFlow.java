/*
 * A Flow that wraps each downstream collector in a new ThrottledFlow built with the
 * LocationTracker, then collects the upstream flow into that wrapper. Every collect call therefore
 * gets its own fresh wrapper.
 */
package de.pellatec.truth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
   public final coil.compose.l flow;
   public final LocationTracker transform;

   public TransformingFlow(coil.compose.l flow, LocationTracker transform) {
      this.flow = flow;
      this.transform = transform;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      ThrottledFlow throttled = new ThrottledFlow(collector, this.transform);
      Object result = this.flow.collect(throttled, continuation);
      // COROUTINE_SUSPENDED is passed through so the caller can resume later; any other completion
      // is reported as Unit, as collect must return.
      if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
