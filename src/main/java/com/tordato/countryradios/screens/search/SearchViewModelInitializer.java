/*
 * Callback for the search fragment with two roles chosen by kind. Kind 0 assembles the search view
 * model's dependencies and returns them wrapped in a new SearchViewModelFactory. Those
 * dependencies are an h0 built from the shared LocationUseCase instance, a UserContentUseCase that
 * combines a fresh UserDataSorter with the fragment's analytics dispatcher, and the
 * application-wide GamesApiHolder. Any other kind clears the fragment's observersAttached flag and
 * returns Unit.
 */
package com.tordato.countryradios.screens.search;

import androidx.appcompat.app.h0;

import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchViewModelInitializer implements Function0 {
    public final int kind;
    public final SearchFragment fragment;

    public SearchViewModelInitializer(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    LocationUseCase locationUseCase = LocationUseCase.instance;
                    h0 router = new h0(locationUseCase);
                    UserDataSorter repository = new UserDataSorter();
                    // Calling getValue here forces the fragment's lazy analytics dispatcher to
                    // resolve when the factory is created.
                    AnalyticsDispatcher analyticsManager = (AnalyticsDispatcher) fragment.analyticsManager.getValue();
                    UserContentUseCase useCase = new UserContentUseCase(repository, analyticsManager);
                    // Read from the application's static instance, so every factory built here
                    // shares the same GamesApiHolder.
                    GamesApiHolder gamesApi = ObfuscatedApplicationBase.instance.gamesApi;
                    return new SearchViewModelFactory(router, useCase, gamesApi);
                }
            default:
                fragment.observersAttached = false;
                return Unit.INSTANCE;
        }
    }
}
