/*
 * Supplies deferred actions and values for the podcasts fragment, with the fixed actionId choosing
 * the branch. Case 0 releases the list adapter, case 1 clears the observing flag, and any other
 * value builds a user-content use case.
 */
package com.tordato.countryradios.screens.podcasts;

import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;

public final class PodcastsLazyInitializer implements kotlin.jvm.functions.a {
    /**
     * A value of 0 or 1 runs a cleanup step. Any other value builds and returns a new use case.
     */
    public final int actionId;
    public final PodcastsFragment fragment;

    public PodcastsLazyInitializer(PodcastsFragment podcastsFragment, int i) {
        this.actionId = i;
        this.fragment = podcastsFragment;
    }

    @Override // kotlin.jvm.functions.a
    public final Object invoke() {
        int i = this.actionId;
        PodcastsFragment podcastsFragment = this.fragment;
        switch (i) {
            case 0:
                HomeTabItemAdapter baseAdAdapter2 = podcastsFragment.listAdapter;
                if (baseAdAdapter2 != null) {
                    // The null check makes repeat calls harmless, because the adapter is released
                    // at most once before the field is cleared.
                    baseAdAdapter2.onDestroy();
                }
                podcastsFragment.listAdapter = null;
                return kotlin.h0.a;
            case 1:
                podcastsFragment.observing = false;
                return kotlin.h0.a;
            default:
                // Each call builds a new sorter and use case. The repository is read but not
                // passed on.
                UserDataSorter userDataSorter = new UserDataSorter();
                PodcastRepository podcastRepository = PodcastRepository.instance;
                // The analytics value is read from the fragment on each call, not fixed when the
                // initializer is constructed.
                return new UserContentUseCase(userDataSorter, podcastsFragment.analytics.getValue());
        }
    }
}
