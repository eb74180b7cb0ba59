package com.tordato.countryradios.screens.podcasts;

import androidx.fragment.app.Fragment;

import com.tordato.countryradios.screens.regions.RegionsListFragment;
import com.tordato.countryradios.screens.search.SearchCompanion;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.search.SearchResultsCompanion;
import com.tordato.countryradios.screens.search.SearchResultsFragment;
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment;
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment;

import kotlin.reflect.KProperty;

/**
 * Runs one fragment's start work, with actionId selecting the fragment type and method. The
 * fragment must match that type or the cast throws ClassCastException.
 */
public final class FragmentStartObserver implements androidx.lifecycle.g {
    public final int actionId;
    public final Fragment fragment;

    public FragmentStartObserver(androidx.lifecycle.s sVar, Fragment fragment, int i) {
        this.actionId = i;
        this.lifecycleOwner = sVar;
        this.fragment = fragment;
    }

    public final androidx.lifecycle.s lifecycleOwner;

    @Override // androidx.lifecycle.g
    public final void onStart(androidx.lifecycle.z owner) {
        int i = this.actionId;
        Fragment fragment = this.fragment;
        androidx.lifecycle.s sVar = this.lifecycleOwner;
        // Runs once: the observer removes itself before starting the fragment's work.
        switch (i) {
            // Every branch calls sVar.c(this) before the fragment method, and all branches keep
            // that order.
            case 0:
                sVar.c(this);
                // The companion and delegatedProperties reads in each case are not used
                // afterwards.
                PodcastsCompanion podcastsCompanion = PodcastsFragment.Companion;
                ((PodcastsFragment) fragment).c();
                return;
            case 1:
                sVar.c(this);
                KProperty[] regionsProperties = RegionsListFragment.delegatedProperties;
                ((RegionsListFragment) fragment).c();
                return;
            case 2:
                sVar.c(this);
                SearchCompanion searchCompanion = SearchFragment.Companion;
                ((SearchFragment) fragment).e();
                return;
            case 3:
                sVar.c(this);
                SearchResultsCompanion searchResultsCompanion = SearchResultsFragment.Companion;
                ((SearchResultsFragment) fragment).d();
                return;
            case 4:
                sVar.c(this);
                KProperty[] byCountryProperties = WorldPlayablesByCountryFragment.delegatedProperties;
                ((WorldPlayablesByCountryFragment) fragment).c();
                return;
            // Values above 4 land here, so a mismatched id casts to WorldPlayablesByGenreFragment.
            default:
                sVar.c(this);
                KProperty[] byGenreProperties = WorldPlayablesByGenreFragment.delegatedProperties;
                ((WorldPlayablesByGenreFragment) fragment).c();
                return;
        }
    }
}
