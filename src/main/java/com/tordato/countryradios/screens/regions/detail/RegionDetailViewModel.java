package com.tordato.countryradios.screens.regions.detail;

import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m0;

import kotlinx.coroutines.b2;
import kotlinx.coroutines.s1;

/**
 * Unlike RegionsViewModel, the constructor starts no load, so job stays null until something
 * assigns it.
 */
public final class RegionDetailViewModel extends ViewModel {
  public final m0 state;

  public final m0 publicState;

  public final h0 useCase;

  public b2 job;

  public RegionDetailViewModel(h0 useCase) {
    this.useCase = useCase;
    state = new m0();
    publicState = this.state;
  }

  @Override
  public void onCleared() {
    s1 currentJob = job;
    if (currentJob != null) {
      currentJob.d(null);
    }

    // Reset so that onCleared leaves no job referenced.
    job = null;
  }
}
