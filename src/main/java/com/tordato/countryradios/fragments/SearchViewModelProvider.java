/*
 * Acts as a fragment-bound action whose behaviour depends on a mode fixed at construction. Mode 0
 * assembles a SearchViewModelFactory from three parts: the shared location use case, a new
 * user-content use case built with the fragment's analytics dispatcher, and the application
 * singleton's games API holder. Any other mode releases the fragment's ad adapter, clears that
 * field and returns Unit.
 */
package com.tordato.countryradios.fragments;

import androidx.appcompat.app.h0;

import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.base.adapters.BaseAdAdapter2;
import com.tordato.countryradios.screens.search.SearchViewModelFactory;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class SearchViewModelProvider implements kotlin.jvm.functions.Function0 {
    /**
     * 0 builds the search ViewModel factory; every other value, negative ones included, runs the
     * ad cleanup branch.
     */
    public final int mode;
    public final SearchResultsFullFragment fragment;

    public SearchViewModelProvider(SearchResultsFullFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        SearchResultsFullFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                KProperty[] properties = SearchResultsFullFragment.delegatedProperties;
                LocationUseCase locationUseCase = LocationUseCase.instance;
                // The shared LocationUseCase instance is wrapped in an h0, which becomes the
                // factory's first argument.
                h0 locationHolder = new h0(locationUseCase);
                UserDataSorter userDataSorter = new UserDataSorter();
                PodcastRepository podcastRepository = PodcastRepository.instance;
                AnalyticsDispatcher analyticsDispatcher = fragment.analytics;
                UserContentUseCase userContentUseCase = new UserContentUseCase(userDataSorter, analyticsDispatcher == null ? null : analyticsDispatcher);
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase == null) {
                    obfuscatedApplicationBase = null;
                }
                // The application singleton must already be set when mode 0 runs, since gamesApi
                // is read directly from it.
                GamesApiHolder gamesApiHolder = obfuscatedApplicationBase.gamesApi;
                return new SearchViewModelFactory(locationHolder, userContentUseCase, gamesApiHolder == null ? null : gamesApiHolder);
            }
            default: {
                BaseAdAdapter2 adAdapter = fragment.adapter;
                if (adAdapter != null) {
                    // Ads are released before the field is cleared, because afterwards the
                    // fragment holds no reference to the adapter to release them through.
                    adAdapter.releaseAds();
                }
                // With the field null, a repeated call skips releaseAds and just returns Unit.
                fragment.adapter = null;
                return Unit.INSTANCE;
            }
        }
    }
}
