/*
 * No-argument callback bound to a WorldPlayablesFragment; lambdaId picks what it does. Id 0
 * releases the fragment's stations adapter and returns Unit. Any other id returns a new
 * WorldPlayablesViewModelFactory built from the location use case singleton and a
 * UserContentUseCase, which gets a fresh UserDataSorter and the fragment's analytics dispatcher.
 */
package com.tordato.countryradios.screens.world;

import androidx.appcompat.app.h0;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class WorldPlayablesLambda implements Function0 {
    public final int lambdaId;
    public final WorldPlayablesFragment fragment;

    public WorldPlayablesLambda(WorldPlayablesFragment worldPlayablesFragment, int i) {
        this.lambdaId = i;
        this.fragment = worldPlayablesFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WorldPlayablesFragment worldPlayablesFragment = this.fragment;
        int i = this.lambdaId;
        // Only id 0 has its own branch; every other id, negative ones included, reaches the
        // default branch.
        switch (i) {
            case 0:
                // The stations adapter is a native-ads adapter: onDestroy frees its ads.
                HomeTabItemAdapter stationsAdapter = worldPlayablesFragment.stationsAdapter;
                if (stationsAdapter != null) {
                    stationsAdapter.onDestroy();
                }
                // The field is cleared even when it was already null, so a second call does
                // nothing and the destroyed adapter is not reused.
                worldPlayablesFragment.stationsAdapter = null;
                return unit;
            default:
                KProperty[] properties = WorldPlayablesFragment.bindingProperties;
                LocationUseCase locationUseCase = LocationUseCase.instance;
                h0 location = new h0(locationUseCase);
                UserDataSorter sorter = new UserDataSorter();
                PodcastRepository podcastRepository = PodcastRepository.instance;
                // analytics is read when the callback runs, so the factory gets whatever the
                // fragment holds at that moment.
                AnalyticsDispatcher analytics = worldPlayablesFragment.analytics;
                // Each call builds a new factory and new use-case objects; nothing is cached
                // between calls.
                return new WorldPlayablesViewModelFactory(location, new UserContentUseCase(sorter, analytics));
        }
    }
}
