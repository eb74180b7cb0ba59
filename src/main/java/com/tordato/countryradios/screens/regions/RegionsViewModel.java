/*
 * Starts loading as soon as the view model is built. It posts LoadingState to state and launches a
 * coroutine in the view model's own scope, on dispatcher d.c, with an r built from this view model
 * as its body. publicState is the same object as state, so observers see every post. onCleared
 * cancels that coroutine.
 */
package com.tordato.countryradios.screens.regions;

import androidx.appcompat.app.h0;
import androidx.datastore.core.r;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b1;
import androidx.lifecycle.MutableLiveData;

import com.tordato.countryradios.base.viewmodel.LoadingState;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.s1;

public final class RegionsViewModel extends ViewModel {
  public final MutableLiveData<Object> state;

  public final MutableLiveData<Object> publicState;

  public final h0 useCase;

  public b2 job;

  public RegionsViewModel(h0 useCase) {
    this.useCase = useCase;
    state = new MutableLiveData<>();
    // Cancel any running load before starting a new one
    s1 previousJob = job;
    if (previousJob != null) {
      previousJob.d(null);
    }
    // LoadingState is posted before the launch, so it is the first value this load gives
    // observers.
    state.postValue(LoadingState.INSTANCE);
    androidx.lifecycle.viewmodel.internal.a scope = b1.f(this);
    kotlinx.coroutines.scheduling.e defaultDispatcher = p0.a;
    job = e0.D(scope, kotlinx.coroutines.scheduling.d.c, null, new r(this, null, 27), 2);
    // Assigning publicState last is harmless: it is the same object as state, so values posted
    // before it was set still reach its observers.
    publicState = this.state;
  }

  @Override
  public void onCleared() {
    s1 currentJob = job;
    if (currentJob != null) {
      currentJob.d(null);
    }

    job = null;
  }
}
