/*
 * Calls one method on a stored fragment when its onStart callback fires, first removing itself
 * from the Lifecycle it was built with. The constructor records that Lifecycle, the fragment and
 * an action number, and onStart casts the fragment to the class that number selects before calling
 * that class's method. Numbers 0 to 4 select the podcasts, regions, search, search results and
 * world-by-country fragments, and every other number selects the world-by-genre fragment. The
 * number and the fragment's class must agree, or the cast throws ClassCastException.
 */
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

public final class FragmentStartObserver implements androidx.lifecycle.g {
    /**
     * Chooses the branch in onStart: 0 to 4 each map to one fragment class, and every other value
     * falls to the world-by-genre branch.
     */
    public final int actionId;
    /**
     * Cast in onStart to the class chosen by actionId, so it must be an instance of that class.
     */
    public final Fragment fragment;

    public FragmentStartObserver(androidx.lifecycle.Lifecycle sVar, Fragment fragment, int i) {
        this.actionId = i;
        this.lifecycleOwner = sVar;
        this.fragment = fragment;
    }

    /**
     * Despite its name this holds a Lifecycle, not an owner, and it is the object onStart
     * unregisters from.
     */
    public final androidx.lifecycle.Lifecycle lifecycleOwner;

    @Override // androidx.lifecycle.g
    public final void onStart(androidx.lifecycle.z owner) {
        int i = this.actionId;
        Fragment fragment = this.fragment;
        androidx.lifecycle.Lifecycle sVar = this.lifecycleOwner;
        // Runs once: the observer removes itself before starting the fragment's work.
        switch (i) {
            // Every branch calls sVar.removeObserver(this) before the fragment method, and all branches keep
            // that order.
            case 0:
                sVar.removeObserver(this);
                // Case 0 requires a PodcastsFragment and starts its podcast observation.
                PodcastsFragment.Companion podcastsCompanion = PodcastsFragment.Companion;
                ((PodcastsFragment) fragment).observePodcasts();
                return;
            case 1:
                sVar.removeObserver(this);
                // Case 1 requires a RegionsListFragment and starts its region observation.
                KProperty[] regionsProperties = RegionsListFragment.delegatedProperties;
                ((RegionsListFragment) fragment).observeRegions();
                return;
            case 2:
                sVar.removeObserver(this);
                // Case 2 requires a SearchFragment; any other fragment class here throws at the
                // cast.
                SearchCompanion searchCompanion = SearchFragment.Companion;
                ((SearchFragment) fragment).e();
                return;
            case 3:
                sVar.removeObserver(this);
                SearchResultsCompanion searchResultsCompanion = SearchResultsFragment.Companion;
                ((SearchResultsFragment) fragment).d();
                return;
            case 4:
                sVar.removeObserver(this);
                KProperty[] byCountryProperties = WorldPlayablesByCountryFragment.delegatedProperties;
                ((WorldPlayablesByCountryFragment) fragment).observeStations();
                return;
            default:
                // Any actionId outside 0 to 4, negative ones included, lands here and requires a
                // WorldPlayablesByGenreFragment.
                sVar.removeObserver(this);
                KProperty[] byGenreProperties = WorldPlayablesByGenreFragment.delegatedProperties;
                ((WorldPlayablesByGenreFragment) fragment).c();
                return;
        }
    }
}
