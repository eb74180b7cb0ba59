/*
 * Zero-argument function that does nothing and always returns Unit.INSTANCE.
 */
package com.tordato.countryradios.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
