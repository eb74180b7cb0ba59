/*
 * Holds one region's station list as live data. Nothing loads at construction; a load starts only
 * when loadRegionRadios is called. publicState is the same object as state. job keeps the latest
 * launched coroutine, so the next load and onCleared can cancel it.
 */
package com.tordato.countryradios.screens.regions.detail;

import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.s1;

public final class RegionDetailViewModel extends ViewModel {
  public final MutableLiveData<Object> state;

  public final MutableLiveData<Object> publicState;

  public final h0 useCase;

  public b2 job;

  public RegionDetailViewModel(h0 useCase) {
    this.useCase = useCase;
    state = new MutableLiveData<>();
    publicState = this.state;
  }

  /**
   * Loads all the stations of the region off the main thread into state: Success with the list,
   * or Failure. A new load cancels the one before.
   */
  public final void loadRegionRadios(final long regionId) {
    if (job != null) {
      job.d(null);
    }
    job = kotlinx.coroutines.e0.D(androidx.lifecycle.b1.f(this), kotlinx.coroutines.scheduling.d.c, null,
        (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> {
          try {
            // useCase.p is called with -1 and the region id, and its result is wrapped in Success.
            // Any Throwable from that call is posted as Failure instead of reaching the coroutine.
            state.postValue(new com.tordato.countryradios.base.viewmodel.Success(useCase.p(-1, regionId)));
          } catch (Throwable e) {
            state.postValue(new com.tordato.countryradios.base.viewmodel.Failure(e));
          }
          return kotlin.Unit.INSTANCE;
        }, 2);
  }

  @Override
  public void onCleared() {
    s1 currentJob = job;
    if (currentJob != null) {
      currentJob.d(null);
    }

    // Dropping the reference after the cancel means a later null check sees no job.
    job = null;
  }
}
