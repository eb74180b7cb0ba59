/*
 * Supplies three values on demand for PodcastDetailFragment, picked by kind. Kind 0 builds a
 * UserContentUseCase from a fresh UserDataSorter and the fragment's analytics dispatcher. Kind 1
 * builds the view model factory for the fragment's current podcast. Any other kind releases the
 * adapter's ads, drops the adapter, and returns Unit.
 */
package com.tordato.countryradios.screens.podcasts;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.base.adapters.BaseAdAdapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PodcastDetailLazyFactory implements Function0 {
    public final int kind;
    public final PodcastDetailFragment fragment;

    public PodcastDetailLazyFactory(PodcastDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PodcastDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PodcastDetailFragment.Companion companion = PodcastDetailFragment.Companion;
                // Each call builds a new sorter. Analytics comes from analyticsManager.
                UserDataSorter userDataSorter = new UserDataSorter();
                PodcastRepository repository = PodcastRepository.instance;
                // Reading through getValue resolves the dispatcher at invocation time rather than
                // at construction.
                AnalyticsDispatcher analyticsDispatcher = fragment.analyticsManager.getValue();
                return new UserContentUseCase(userDataSorter, analyticsDispatcher);
            case 1:
                PodcastDetailFragment.Companion companion2 = PodcastDetailFragment.Companion;
                Podcast podcast = fragment.podcast;
                if (podcast != null) {
                    // The factory captures the podcast at this moment, so the podcast must be set
                    // before this value is first requested.
                    return new com.tordato.countryradios.screens.buypremium.ViewModelFactory(podcast, 1);
                }
                // A missing podcast fails loudly here instead of producing a factory with no
                // podcast.
                throw new IllegalArgumentException("Required value was null.");
            default:
                BaseAdAdapter2 baseAdAdapter2 = fragment.adapter;
                if (baseAdAdapter2 != null) {
                    baseAdAdapter2.releaseAds();
                }
                // Clearing the field even when it was already null makes repeated calls harmless:
                // the second call skips releaseAds.
                fragment.adapter = null;
                return Unit.INSTANCE;
        }
    }
}
