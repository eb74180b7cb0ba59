package com.tordato.countryradios.screens.buypremium;

import androidx.lifecycle.b1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garlano.coreprovider.billing.BillingListenerRegistry;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

public final class BuyPremiumViewModel extends ViewModel {
   public final MutableLiveData<Object> exposedState;
   public final BillingListenerRegistry billing;
   public final MutableLiveData<Object> state = new MutableLiveData<>();

   public BuyPremiumViewModel(BillingListenerRegistry billing) {
      super();
      this.billing = billing;
      // Reads the shared dispatchers holder so it is initialized first.
      kotlinx.coroutines.scheduling.e defaultScheduler = p0.a;
      // The coroutine starts inside the constructor. state already exists from its field
      // initializer, so the coroutine can post before exposedState is assigned.
      e0.D(b1.f(this), kotlinx.coroutines.scheduling.d.c, null, new BuyPremiumPricesTask(this), 2);
      // Same MutableLiveData object as state, not a copy.
      this.exposedState = this.state;
   }
}
