/*
 * Builds one of two dependencies for RecentsViewModel, picked by the integer given at
 * construction. The constructor only stores its arguments, so nothing is created until invoke
 * runs. Both branches read the view model's userRepositoryLazy, so that field must already be set
 * when invoke is called. The default branch also reads recentsRepositoryLazy and casts its value
 * to AnalyticsDispatcher.
 */
package com.tordato.countryradios.screens.home.recents;

import androidx.appcompat.app.h0;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.RadioLookup;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

public final class RecentsDependencyFactory implements kotlin.jvm.functions.a {
    public final int classId;
    /**
     * The view model is kept so that invoke can read its holders at call time rather than when
     * this factory is constructed.
     */
    public final RecentsViewModel viewModel;

    public RecentsDependencyFactory(RecentsViewModel recentsViewModel, int i) {
        this.classId = i;
        this.viewModel = recentsViewModel;
    }

    // classId 0 builds the radio lookup, any other value the user content use case
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                LocationUseCase locationUseCase = LocationUseCase.instance;
                // LocationUseCase.instance is wrapped in h0 so that it can be passed as
                // RadioLookup's first argument.
                h0 locationSource = new h0(locationUseCase);
                RecentsViewModel recentsViewModel = this.viewModel;
                UserDataSorter userDataSorter = (UserDataSorter) recentsViewModel.userRepositoryLazy.getValue();
                return new RadioLookup(locationSource, userDataSorter);
            default:
                UserDataSorter userDataSorter2 = (UserDataSorter) this.viewModel.userRepositoryLazy.getValue();
                PodcastRepository podcastRepository = PodcastRepository.instance;
                Object value = this.viewModel.recentsRepositoryLazy.getValue();
                // The value held by recentsRepositoryLazy must be an AnalyticsDispatcher, or this
                // cast throws ClassCastException.
                return new UserContentUseCase(userDataSorter2, (AnalyticsDispatcher) value);
        }
    }
}
