/*
 * Serves HomeTabItemFragment in one of two ways, picked by the integer given at construction. Case
 * 0 tears down the fragment's adapter. The default case builds a TabItemViewModelFactory from
 * freshly created parts. In that case a single new UserDataSorter is shared by RadioLookup and
 * UserContentUseCase. The tab id comes from the fragment's homeTabType, and the HomeTabsRepository
 * comes from the application-wide instance.
 */
package com.tordato.countryradios.screens.home.tabitem;

import androidx.appcompat.app.h0;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.RadioLookup;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.repositories.hometabs.HomeTabsRepository;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;

public final class TabItemDependencyProvider implements kotlin.jvm.functions.a {
    public final int classId;
    public final HomeTabItemFragment fragment;

    public TabItemDependencyProvider(HomeTabItemFragment homeTabItemFragment, int i) {
        this.classId = i;
        this.fragment = homeTabItemFragment;
    }

    // classId 0 releases the adapter, any other value builds the view model factory
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // When there is no adapter, only the final assignment runs, so calling this again
                // after teardown changes nothing more.
                HomeTabItemAdapter homeTabItemAdapter = this.fragment.adapter;
                if (homeTabItemAdapter != null) {
                    // The listener is cleared before the ads are released, so later taps on the
                    // holders find itemClickListener null and are dropped.
                    homeTabItemAdapter.itemClickListener = null;
                }
                if (homeTabItemAdapter != null) {
                    homeTabItemAdapter.releaseAds();
                }
                // The fragment's field is cleared last, after both steps above have run on the
                // local reference.
                this.fragment.adapter = null;
                return kotlin.h0.a;
            default:
                // This single sorter instance is passed to both RadioLookup and UserContentUseCase
                // below.
                UserDataSorter userDataSorter = new UserDataSorter();
                LocationUseCase locationUseCase = LocationUseCase.INSTANCE;
                h0 locationSource = new h0(locationUseCase);
                RadioLookup radioLookup = new RadioLookup(locationSource, userDataSorter);
                PodcastRepository podcastRepository = PodcastRepository.INSTANCE;
                // The value held by billingLazy must be an AnalyticsDispatcher, or this cast
                // throws ClassCastException.
                Object value = this.fragment.billingLazy.getValue();
                UserContentUseCase userContentUseCase = new UserContentUseCase(userDataSorter, (AnalyticsDispatcher) value);
                String str = this.fragment.homeTabType;
                ObfuscatedApplicationBase.Companion.getClass();
                // The static application instance must already be set when this runs, because its
                // homeTabsRepository is read directly.
                ObfuscatedApplicationBase instance = ObfuscatedApplicationBase.instance;
                HomeTabsRepository homeTabsRepository = instance.homeTabsRepository;
                return new TabItemViewModelFactory(str, homeTabsRepository, radioLookup, userContentUseCase);
        }
    }
}
