/*
 * ViewModel factory that builds a SearchViewModel from the three dependencies given at
 * construction. create ignores the requested class and returns a new SearchViewModel on each call,
 * so it only fits requests for that type. Every model it creates shares the same three dependency
 * objects.
 */
package com.tordato.countryradios.screens.search;

import androidx.annotation.NonNull;
import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    public final h0 router;
    public final UserContentUseCase useCase;
    public final GamesApiHolder gamesApi;

    public SearchViewModelFactory(h0 router, UserContentUseCase useCase, GamesApiHolder gamesApi) {
        this.router = router;
        this.useCase = useCase;
        this.gamesApi = gamesApi;
    }

    @NonNull
    @Override
    public final ViewModel create(@NonNull Class modelClass) {
        return new SearchViewModel(router, useCase, gamesApi);
    }
}
