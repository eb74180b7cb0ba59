package com.tordato.countryradios.screens.player;

import androidx.appcompat.app.h0;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.garlano.coreprovider.billing.BillingManager;
import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.screens.locals.LocalsViewModelFactory;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragmentCompanion;
import com.tordato.countryradios.screens.podcasts.PodcastDetailViewModelFactory;
import com.tordato.countryradios.screens.podcasts.PodcastsCompanion;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.regions.RegionsListFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment;
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesTouchCallback;
import com.tordato.countryradios.screens.search.FragmentCompanion;
import com.tordato.countryradios.screens.search.SearchCompanion;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.search.SearchResultsFragment;
import com.tordato.countryradios.screens.search.SearchViewModelFactory;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment;
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;

import kotlin.reflect.KProperty;

/**
 * Lazily provides the dependencies used by several screens; providerIndex selects which one.
 */
public final class DependencyProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Read on every invoke. Values 0 to 28 have their own case, and any other value, negative ones
     * included, goes to the default branch.
     */
    public final int providerIndex;


	/**
	 * Callers pick the dependency by number; the number-to-dependency mapping is the switch in
	 * invoke.
	 */
	public DependencyProvider(int providerIndex) {
		this.providerIndex = providerIndex;
	}

	/**
	 * The fragment argument is not stored; this constructor always selects case 15, the touch
	 * helper for reordering.
	 */
	public DependencyProvider(ReorderFavoritesFragment fragment) {
		this.providerIndex = 15;
	}

	@Override
	public final Object invoke() {
		// Copied into a local so the switch works on one read of the field.
		int providerIndex = this.providerIndex;
		// Read once before the switch for the cases that wrap it in a new h0 (12, 20, 24 and 27);
		// every other case leaves it untouched.
		LocationUseCase locationUseCase = LocationUseCase.instance;
		switch (providerIndex) {
			// Billing manager of the application instance. Cases 2, 7, 9, 14, 19 and the default
			// branch return the same field and differ only in the screen static they touch first.
			case 0:
                SlidingPlayerCompanion slidingPlayerCompanion = SlidingPlayerActivity.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase == null) {
                    obfuscatedApplicationBase = null;
                }
                BillingManager billingManager = obfuscatedApplicationBase.billingManager;
                return billingManager != null ? billingManager : null;
            // Analytics dispatcher of the application instance. Cases 3, 5, 8, 10, 13, 17, 22, 25
            // and 28 return the same field.
            case 1:
                PodcastDetailFragment.Companion podcastDetailCompanion = PodcastDetailFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase2 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase2 == null) {
                    obfuscatedApplicationBase2 = null;
                }
                AnalyticsDispatcher analyticsDispatcher = obfuscatedApplicationBase2.analyticsManager;
                return analyticsDispatcher != null ? analyticsDispatcher : null;
            // Same billing lookup as case 0.
            case 2:
                PodcastDetailFragment.Companion podcastDetailCompanion2 = PodcastDetailFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase3 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase3 == null) {
                    obfuscatedApplicationBase3 = null;
                }
                BillingManager billingManager2 = obfuscatedApplicationBase3.billingManager;
                return billingManager2 != null ? billingManager2 : null;
            // Same analytics lookup as case 1, with no screen static read first.
            case 3:
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase4 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase4 == null) {
                    obfuscatedApplicationBase4 = null;
                }
                AnalyticsDispatcher analyticsDispatcher2 = obfuscatedApplicationBase4.analyticsManager;
                return analyticsDispatcher2 != null ? analyticsDispatcher2 : null;
            // A new PodcastDetailViewModelFactory, built with no arguments, on every call, so two
            // callers never share one factory.
            case 4:
                PodcastsFragment.Companion podcastsCompanion = PodcastsFragment.Companion;
                PodcastRepository podcastRepository = PodcastRepository.instance;
                return new PodcastDetailViewModelFactory();
            case 5:
                PodcastsFragment.Companion companion = PodcastsFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase5 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase5 == null) {
                    obfuscatedApplicationBase5 = null;
                }
                AnalyticsDispatcher analyticsDispatcher7 = obfuscatedApplicationBase5.analyticsManager;
                return analyticsDispatcher7 != null ? analyticsDispatcher7 : null;
            // Games API holder of the application instance. Cases 11, 18, 21, 23 and 26 return the
            // same field.
            case 6:
                PodcastsFragment.Companion companion2 = PodcastsFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase6 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase6 == null) {
                    obfuscatedApplicationBase6 = null;
                }
                GamesApiHolder gamesApiHolder = obfuscatedApplicationBase6.gamesApi;
                return gamesApiHolder != null ? gamesApiHolder : null;
            // Same billing lookup as case 0.
            case 7:
                PodcastsFragment.Companion companion3 = PodcastsFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase7 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase7 == null) {
                    obfuscatedApplicationBase7 = null;
                }
                BillingManager billingManager3 = obfuscatedApplicationBase7.billingManager;
                return billingManager3 != null ? billingManager3 : null;
            // Same analytics lookup as case 1, with no screen static read first.
            case 8:
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase8 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase8 == null) {
                    obfuscatedApplicationBase8 = null;
                }
                AnalyticsDispatcher analyticsDispatcher3 = obfuscatedApplicationBase8.analyticsManager;
                return analyticsDispatcher3 != null ? analyticsDispatcher3 : null;
            // Same billing lookup as case 0, again without a screen static.
            case 9:
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase9 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase9 == null) {
                    obfuscatedApplicationBase9 = null;
                }
                BillingManager billingManager4 = obfuscatedApplicationBase9.billingManager;
                return billingManager4 != null ? billingManager4 : null;
            // Same analytics lookup as case 1.
            case 10:
                KProperty[] regionsListProperties = RegionsListFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase10 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase10 == null) {
                    obfuscatedApplicationBase10 = null;
                }
                AnalyticsDispatcher analyticsDispatcher4 = obfuscatedApplicationBase10.analyticsManager;
                return analyticsDispatcher4 != null ? analyticsDispatcher4 : null;
            // Same games API lookup as case 6.
            case 11:
                KProperty[] regionsListProperties2 = RegionsListFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase11 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase11 == null) {
                    obfuscatedApplicationBase11 = null;
                }
                GamesApiHolder gamesApiHolder2 = obfuscatedApplicationBase11.gamesApi;
                return gamesApiHolder2 != null ? gamesApiHolder2 : null;
            // A new h0 over the location use case is passed to a new LocalsViewModelFactory with
            // the integer 1. Cases 24 and 27 build the same pair with 3 and 4, so that second
            // argument is all that tells the three factories apart.
            case 12:
                KProperty[] regionsListProperties3 = RegionsListFragment.delegatedProperties;
                h0 locationHelper = new h0(locationUseCase);
                return new LocalsViewModelFactory(locationHelper, 1);
            // Same analytics lookup as case 1.
            case 13:
                KProperty[] regionDetailProperties = RegionDetailFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase12 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase12 == null) {
                    obfuscatedApplicationBase12 = null;
                }
                AnalyticsDispatcher analyticsDispatcher5 = obfuscatedApplicationBase12.analyticsManager;
                return analyticsDispatcher5 != null ? analyticsDispatcher5 : null;
            // Same billing lookup as case 0.
            case 14:
                KProperty[] regionDetailProperties2 = RegionDetailFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase13 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase13 == null) {
                    obfuscatedApplicationBase13 = null;
                }
                BillingManager billingManager5 = obfuscatedApplicationBase13.billingManager;
                return billingManager5 != null ? billingManager5 : null;
            case 15:
                // Each call returns a distinct callback wrapped in a distinct ItemTouchHelper, so repeated
                // invokes never share drag state.
                ReorderFavoritesTouchCallback reorderFavoritesTouchCallback = new ReorderFavoritesTouchCallback();
                // Both positions are set right after construction, before ItemTouchHelper wraps
                // the callback, so the helper never sees their default values.
                reorderFavoritesTouchCallback.toPosition = -1;
                reorderFavoritesTouchCallback.fromPosition = 51;
                // The helper comes back unattached; the caller has to attach it to a RecyclerView
                // before any drag is recognised.
                return new ItemTouchHelper(reorderFavoritesTouchCallback);
            case 16:
                // A new sorter per call, separate from the one built inside case 20.
                return new UserDataSorter();
            // Same analytics lookup as case 1.
            case 17:
                SearchCompanion searchCompanion = SearchFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase14 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase14 == null) {
                    obfuscatedApplicationBase14 = null;
                }
                AnalyticsDispatcher analyticsDispatcher8 = obfuscatedApplicationBase14.analyticsManager;
                return analyticsDispatcher8 != null ? analyticsDispatcher8 : null;
            // Same games API lookup as case 6.
            case 18:
                SearchCompanion companion4 = SearchFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase15 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase15 == null) {
                    obfuscatedApplicationBase15 = null;
                }
                GamesApiHolder gamesApiHolder3 = obfuscatedApplicationBase15.gamesApi;
                return gamesApiHolder3 != null ? gamesApiHolder3 : null;
            // Same billing lookup as case 0.
            case 19:
                SearchCompanion companion5 = SearchFragment.Companion;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase16 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase16 == null) {
                    obfuscatedApplicationBase16 = null;
                }
                BillingManager billingManager6 = obfuscatedApplicationBase16.billingManager;
                return billingManager6 != null ? billingManager6 : null;
            // Builds the search factory from fresh parts on each call, except for the two
            // application fields it reads.
            case 20:
                FragmentCompanion fragmentCompanion = SearchResultsFragment.Companion;
                h0 locationHelper2 = new h0(locationUseCase);
                // This sorter belongs only to the UserContentUseCase built below; it is never
                // handed out on its own.
                UserDataSorter userDataSorter = new UserDataSorter();
                PodcastRepository podcastRepository2 = PodcastRepository.instance;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase17 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase17 == null) {
                    obfuscatedApplicationBase17 = null;
                }
                // Analytics and the games holder are both read from the same application instance
                // obtained once above, so the factory gets both from a single read of instance.
                AnalyticsDispatcher analyticsDispatcher6 = obfuscatedApplicationBase17.analyticsManager;
                if (analyticsDispatcher6 == null) {
                    analyticsDispatcher6 = null;
                }
                // The use case combines the new sorter with the application's analytics
                // dispatcher, so its events go through the shared dispatcher.
                UserContentUseCase userContentUseCase = new UserContentUseCase(userDataSorter, analyticsDispatcher6);
                GamesApiHolder gamesApiHolder4 = obfuscatedApplicationBase17.gamesApi;
                // Assembly order: the h0 wrapper, then the user-content use case, then the games
                // holder, matching the factory's parameter order.
                return new SearchViewModelFactory(locationHelper2, userContentUseCase, gamesApiHolder4 != null ? gamesApiHolder4 : null);
            // Same games API lookup as case 6.
            case 21:
                KProperty[] worldPlayablesProperties = WorldPlayablesFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase19 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase19 == null) {
                    obfuscatedApplicationBase19 = null;
                }
                GamesApiHolder gamesApiHolder5 = obfuscatedApplicationBase19.gamesApi;
                return gamesApiHolder5 != null ? gamesApiHolder5 : null;
            // Same analytics lookup as case 1.
            case 22:
                KProperty[] byCountryProperties = WorldPlayablesByCountryFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase20 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase20 == null) {
                    obfuscatedApplicationBase20 = null;
                }
                AnalyticsDispatcher analyticsDispatcher9 = obfuscatedApplicationBase20.analyticsManager;
                return analyticsDispatcher9 != null ? analyticsDispatcher9 : null;
            // Same games API lookup as case 6.
            case 23:
                KProperty[] byCountryProperties2 = WorldPlayablesByCountryFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase21 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase21 == null) {
                    obfuscatedApplicationBase21 = null;
                }
                GamesApiHolder gamesApiHolder6 = obfuscatedApplicationBase21.gamesApi;
                return gamesApiHolder6 != null ? gamesApiHolder6 : null;
            // Same construction as case 12, with the integer 3 as the factory's second argument.
            case 24:
                KProperty[] byCountryProperties3 = WorldPlayablesByCountryFragment.delegatedProperties;
                h0 locationHelper3 = new h0(locationUseCase);
                return new LocalsViewModelFactory(locationHelper3, 3);
            // Same analytics lookup as case 1.
            case 25:
                KProperty[] byGenreProperties = WorldPlayablesByGenreFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase22 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase22 == null) {
                    obfuscatedApplicationBase22 = null;
                }
                AnalyticsDispatcher analyticsDispatcher10 = obfuscatedApplicationBase22.analyticsManager;
                return analyticsDispatcher10 != null ? analyticsDispatcher10 : null;
            // Same games API lookup as case 6.
            case 26:
                KProperty[] byGenreProperties2 = WorldPlayablesByGenreFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase23 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase23 == null) {
                    obfuscatedApplicationBase23 = null;
                }
                GamesApiHolder gamesApiHolder7 = obfuscatedApplicationBase23.gamesApi;
                return gamesApiHolder7 != null ? gamesApiHolder7 : null;
            // Same construction as case 12, with the integer 4 as the factory's second argument.
            case 27:
                KProperty[] byGenreProperties3 = WorldPlayablesByGenreFragment.delegatedProperties;
                h0 locationHelper4 = new h0(locationUseCase);
                return new LocalsViewModelFactory(locationHelper4, 4);
            // Same analytics lookup as case 1.
            case 28:
                KProperty[] filterListProperties = WorldPlayablesFilterListFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase24 = ObfuscatedApplicationBase.instance;
                if (obfuscatedApplicationBase24 == null) {
                    obfuscatedApplicationBase24 = null;
                }
                AnalyticsDispatcher analyticsDispatcher11 = obfuscatedApplicationBase24.analyticsManager;
                return analyticsDispatcher11 != null ? analyticsDispatcher11 : null;
            // Reached by 29 and any index not matched above, negative ones included, and returns
            // the billing manager, so an out-of-range index yields a billing manager instead of an
            // error.
            default:
                KProperty[] filterListProperties2 = WorldPlayablesFilterListFragment.delegatedProperties;
                ObfuscatedApplicationBase.Companion.getClass();
                ObfuscatedApplicationBase obfuscatedApplicationBase25 = ObfuscatedApplicationBase.instance;
				if (obfuscatedApplicationBase25 == null) {
					obfuscatedApplicationBase25 = null;
				}
				// Same field as case 0, read from this branch's own snapshot of instance.
				BillingManager billingManager7 = obfuscatedApplicationBase25.billingManager;
				return billingManager7 != null ? billingManager7 : null;
		}
	}
}
