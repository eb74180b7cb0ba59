/*
 * Shows one result list, builds a fresh adapter and cast manager for each view, and lets
 * resumeSearch attach the view-model observers to that view's lifecycle once. While started, it
 * listens for two broadcasts and routes them to the list as refresh or relayout events. It
 * connects the cast manager only while it is started. Taps go to the shared view model, whose item
 * events come back through the observers.
 */
package com.tordato.countryradios.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.ObfuscatedApplicationBase
import com.tordato.countryradios.CountryRadiosApplication
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.screens.common.ContextChangedEvent
import com.tordato.countryradios.screens.common.RefreshEvent
import com.tordato.countryradios.screens.search.ResultActionListener
import com.tordato.countryradios.screens.search.SearchResultsAdapter
import com.tordato.countryradios.screens.search.SearchViewModel
import com.tordato.countryradios.screens.search.bindSearchResultsAdapter
import com.tordato.radios.egypt.R
import kotlin.reflect.KProperty

/**
 * All the results of one kind of the last search (argument contentType: 1 stations, 2 podcasts),
 * opened from the short lists' "show more". It shares the search graph's view model with
 * SearchFragment: a tap on a station plays it, a tap on a podcast opens its detail screen
 * (SearchResultsObserver), the heart saves or unsaves the item.
 */
class SearchResultsFullFragment : Fragment(), ResultActionListener {
    /**
     * Scoped to the search graph's back stack entry, so the view model lives as long as that graph
     * stays on the back stack. getBackStackEntry throws IllegalArgumentException if the graph is
     * not on it.
     */
    val viewModel: SearchViewModel by viewModels(
        { NavHostFragment.findNavController(this).getBackStackEntry(R.id.cr_nav_search_graph) },
        factoryProducer = SearchViewModelProvider(this, 0) as () -> ViewModelProvider.Factory
    )

    /**
     * Stays null until onViewCreated stores the adapter it has fully set up.
     */
    @JvmField
    var adapter: SearchResultsAdapter? = null
    @JvmField
    var isPlaying = false
    @JvmField
    var currentPlayable: MediaId? = null
    /**
     * Replaced with each new view; onStart connects it and onStop disconnects it.
     */
    @JvmField
    var castManager: CastManager? = null
    /**
     * Read once, when the fragment is constructed.
     */
    @JvmField
    val analytics: AnalyticsDispatcher? = ObfuscatedApplicationBase.instance.analyticsManager
    /**
     * Reset to false for every new view so that resumeSearch binds observers to that view's
     * lifecycle owner; set to true afterwards so repeated calls add no duplicate observers.
     */
    @JvmField
    var observersAttached = false

    /** 1 stations, 2 podcasts (the navigation argument). */
    val searchType: Int
        get() = requireArguments().getInt("contentType")

    /** The favourites or the list presentation changed elsewhere: the list follows. */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // onStart registers only two actions, so any action other than the presentation change
            // is the user-selected update and becomes a RefreshEvent.
            val event = if (intent.action == LIST_PRESENTATION_TYPE_CHANGED) ContextChangedEvent else RefreshEvent
            SearchResultsObserver(this@SearchResultsFullFragment, 1).invoke(event)
        }
    }

    fun isGridMode(): Boolean = _COROUTINE.a.m(requireContext(), R.string.pref_key_best_list_is_grid, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cr_fragment_search_results_full, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A searchType of 1 gives the stations title; any other value, including 0 from a missing
        // argument, gives the podcasts title. requireArguments throws IllegalStateException when
        // the fragment has no arguments.
        view.requireViewById<TextView>(R.id.list_title).text =
            getString(if (searchType == 1) R.string.TRANS_DRAWER_ROW_STATIONS else R.string.TRANS_DRAWER_ROW_PODCASTS)
        view.requireViewById<View>(R.id.ibBack).setOnClickListener { androidx.media3.common.audio.b.i(this).navigateUp() }
        castManager = CastManager(requireContext())

        // The listener, grid mode and items are all set before the adapter is stored in the field.
        val adapter = bindSearchResultsAdapter(requireContext(), view.requireViewById<RecyclerView>(R.id.results_full_list))
        adapter.listener = this
        adapter.gridMode = isGridMode()
        adapter.refreshItems(requireContext())
        this.adapter = adapter
        // The previous view's observers went away with its lifecycle, so the flag must be cleared
        // before resumeSearch can attach new ones.
        observersAttached = false
        // The view's ads are released with it.
        com.bumptech.glide.c.t(this, SearchViewModelProvider(this, 1))
        FragmentResumeAction(savedInstanceState, this).invoke()
    }

    override fun onStart() {
        super.onStart()
        castManager?.connect()
        // Paired with the unregister in onStop, so broadcasts sent while the fragment is stopped
        // are not received.
        EventsHelper.registerReceiver(
            requireContext(),
            updateReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            LIST_PRESENTATION_TYPE_CHANGED
        )
    }

    override fun onStop() {
        super.onStop()
        // Runs in the reverse order of onStart: the receiver is removed first, then the cast
        // manager disconnects.
        EventsHelper.unregisterReceiver(requireContext(), updateReceiver)
        castManager?.disconnect()
    }

    override fun onItemClicked(position: Int, item: MediaItem) {
        // Only forwards the tap; what follows comes back through the exposedItemEvent observer.
        viewModel.onItemClicked(position, item)
    }

    override fun onFavoriteClicked(item: MediaItem) {
        // The goal event is sent only when toggleSaved returns true; a false result sends nothing.
        if (viewModel.userContentUseCase.toggleSaved(item)) {
            CountryRadiosApplication.instance.facebookGoalEvents.addedRadioToFavorites()
        }
    }

    companion object {
        /**
         * Registered in onStart and compared in onReceive to tell relayout events from refresh
         * events.
         */
        private const val LIST_PRESENTATION_TYPE_CHANGED = "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"

        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(SearchResultsFullFragment::viewModel)

        /**
         * Shows the last search's results: the list follows the view model's state, the player's
         * state and the item taps. Observers are bound to the view, once per view.
         */
        @JvmStatic
        fun resumeSearch(fragment: SearchResultsFullFragment) = with(fragment) {
            // Returns without doing anything when there is no view, when observers are already
            // attached, or when the activity is below CREATED. For example, a second call for the
            // same view stops at the flag.
            if (view == null || observersAttached ||
                !requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            ) return
            // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed; this is why the flag is reset for every view.
            viewModel.exposedState.observe(
                viewLifecycleOwner,
                LiveDataFunctionObserver(8, androidx.compose.runtime.j2(4, this, requireContext()) as (Any?) -> Unit)
            )
            viewModel.exposedResults.observe(viewLifecycleOwner, LiveDataFunctionObserver(8, SearchResultsObserver(this, 0)))
            viewModel.exposedItemEvent.observe(viewLifecycleOwner, LiveDataFunctionObserver(8, SearchResultsObserver(this, 2)))
            // Set only after all three observers are registered.
            observersAttached = true
        }
    }
}
