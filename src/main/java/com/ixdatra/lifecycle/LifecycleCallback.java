/*
 * Packs three unrelated one-argument calls behind a single Function1 so that one class can serve
 * as several callbacks. The kind chosen at construction decides which call invoke makes, and the
 * stored context is passed to each of them.
 */
package com.ixdatra.lifecycle;

import android.content.Context;

import com.ixdatra.consent.models.ConsentData;
import com.ixdatra.ping.PingManager;

import io.cloudx.adapter.googlewaterfall.Initializer;
import io.cloudx.adapter.googlewaterfall.prefetch.PlacementConfig;

import kotlin.jvm.functions.Function1;

public final class LifecycleCallback implements Function1 {
   public final int kind;
   public final Context context;

   public LifecycleCallback(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke(Object argument) {
      Object result;
      switch(this.kind) {
      case 0:
         result = ProcessLifecycle.runInitialization(this.context, (Boolean)argument);
         break;
      case 1:
         result = PingManager.handleConsent(this.context, (ConsentData)argument);
         break;
      // Any kind other than 0 or 1 lands here, so the argument must then be a PlacementConfig or
      // the cast throws ClassCastException.
      default:
         result = Initializer.a(this.context, (PlacementConfig)argument);
      }

      return result;
   }
}
