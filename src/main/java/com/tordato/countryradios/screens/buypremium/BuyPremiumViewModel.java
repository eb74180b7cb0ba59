/*
 * Stores billing and, when constructed, passes a new BuyPremiumPricesTask for this model to e0.D,
 * along with b1.f(this) and kotlinx.coroutines.scheduling.d.c.
 */
package com.tordato.countryradios.screens.buypremium;

import androidx.lifecycle.b1;
import androidx.lifecycle.j1;
import androidx.lifecycle.m0;

import com.garlano.coreprovider.billing.BillingListenerRegistry;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class BuyPremiumViewModel extends j1 {
   public final m0 exposedState;
   public final BillingListenerRegistry billing;
   /**
    * A field initializer runs after super() and before the constructor body, so state is set
    * before the task is built.
    */
   public final m0 state = new m0();

   public BuyPremiumViewModel(BillingListenerRegistry billing) {
      super();
      this.billing = billing;
      // Reads the shared dispatchers holder so it is initialized first.
      kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
      e0.D(b1.f(this), kotlinx.coroutines.scheduling.d.c, null, new BuyPremiumPricesTask(this), 2);
      this.exposedState = this.state;
   }
}
