/*
 * Builds one of two NearMeViewModel dependencies on demand, chosen by kind, from values the view
 * model already holds. Kind 0 returns a RadioLookup made from an h0 wrapping
 * LocationUseCase.instance and the favoritesSource value as a UserDataSorter. Any other kind
 * returns a UserContentUseCase made from that UserDataSorter and the locationSource value as an
 * AnalyticsDispatcher. Each invoke constructs a new object.
 */
package com.tordato.countryradios.screens.home.nearme;

import androidx.appcompat.app.h0;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.RadioLookup;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

import kotlin.jvm.functions.Function0;

public final class NearMeProvider implements Function0 {
    // Selects which dependency this provider creates.
    public final int kind;
    public final NearMeViewModel viewModel;

    public NearMeProvider(NearMeViewModel nearMeViewModel, int i) {
        this.kind = i;
        this.viewModel = nearMeViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NearMeViewModel nearMeViewModel = this.viewModel;
        switch (i) {
            case 0:
                LocationUseCase locationUseCase = LocationUseCase.instance;
                h0 h0Var = new h0(locationUseCase);
                // favoritesSource is read through getValue() in both branches, and its value must
                // be a UserDataSorter for the cast to succeed.
                Object value = nearMeViewModel.favoritesSource.getValue();
                return new RadioLookup(h0Var, (UserDataSorter) value);
            default:
                Object value2 = nearMeViewModel.favoritesSource.getValue();
                PodcastRepository podcastRepository = PodcastRepository.instance;
                // locationSource's value must be an AnalyticsDispatcher for this cast to succeed.
                return new UserContentUseCase((UserDataSorter) value2, (AnalyticsDispatcher) nearMeViewModel.locationSource.getValue());
        }
    }
}
