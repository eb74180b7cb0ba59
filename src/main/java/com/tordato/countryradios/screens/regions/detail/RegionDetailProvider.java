/*
 * Supplies objects to the region detail fragment, chosen by kind. Kind 0 releases and clears the
 * fragment's ad adapter and returns Unit. Kind 1 builds a UserContentUseCase from a new
 * UserDataSorter and the fragment's analytics dispatcher. Any other kind builds the same kind of
 * use case and passes it, with an h0 wrapping LocationUseCase.INSTANCE and the value 2, to a new
 * LocalsViewModelFactory.
 */
package com.tordato.countryradios.screens.regions.detail;

import androidx.appcompat.app.h0;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.base.adapters.BaseAdAdapter2;
import com.tordato.countryradios.screens.locals.LocalsViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class RegionDetailProvider implements Function0 {
  public final int kind;
  public final RegionDetailFragment fragment;

  public RegionDetailProvider(RegionDetailFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    int kind = this.kind;
    RegionDetailFragment fragment = this.fragment;
    switch (kind) {
      case 0:
        {
          BaseAdAdapter2 adapter = fragment.adapter;
          // The adapter may already be null if this ran before; release is then skipped. The field
          // is set to null either way, so a second call just clears it again.
          if (adapter != null) {
            adapter.release();
          }
          fragment.adapter = null;
          return Unit.INSTANCE;
        }
      case 1:
        {
          KProperty[] properties = RegionDetailFragment.delegatedProperties;
          UserDataSorter sorter = new UserDataSorter();
          PodcastRepository podcastRepository = PodcastRepository.INSTANCE;
          // Each call builds a fresh sorter and use case. Only the dispatcher is shared, read
          // through analyticsManager.getValue each time.
          AnalyticsDispatcher analytics = (AnalyticsDispatcher) fragment.analyticsManager.getValue();
          return new UserContentUseCase(sorter, analytics);
        }
      default:
        {
          KProperty[] properties = RegionDetailFragment.delegatedProperties;
          LocationUseCase locationUseCase = LocationUseCase.INSTANCE;
          h0 locationHolder = new h0(locationUseCase);
          UserDataSorter sorter = new UserDataSorter();
          PodcastRepository podcastRepository = PodcastRepository.INSTANCE;
          AnalyticsDispatcher analytics = (AnalyticsDispatcher) fragment.analyticsManager.getValue();
          UserContentUseCase userContentUseCase = new UserContentUseCase(sorter, analytics);
          return new LocalsViewModelFactory(locationHolder, userContentUseCase, 2);
        }
    }
  }
}
