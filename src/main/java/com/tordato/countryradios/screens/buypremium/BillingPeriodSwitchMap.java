/*
 * Fills an int table with 1 in slot 0 and 2 in slot 1, exposed as $EnumSwitchMapping$0. The
 * table's size is the length of the array f.g(2) returns.
 */
package com.tordato.countryradios.screens.buypremium;

public abstract class BillingPeriodSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[androidx.compose.animation.core.f.g(2).length];

      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
