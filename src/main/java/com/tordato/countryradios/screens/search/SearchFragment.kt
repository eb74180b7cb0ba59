/*
 * A search screen that turns typing in the header's edit text into a flow of queries and hosts two
 * result lists, one for stations and one for podcasts. It reads its view model's LiveData and
 * publishes listing state back to it through postListingState. Setup order matters: onViewCreated
 * builds the cast controller, the header listeners and the child fragments, and only then attaches
 * observers. onStart and onStop are mirror images that connect the cast controller, register the
 * event receiver and add the billing listener, then undo them.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.d0
import androidx.compose.runtime.y1
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope

import com.garlano.android.fragment.AutoClearedValue
import com.garlano.coreprovider.billing.BillingListenerRegistry
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.ActivityPoster
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.dependencies.metadata.FlowTransform
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.base.customviews.commontoolbars.ListingTypeToggleListener
import com.tordato.countryradios.base.customviews.commontoolbars.NavigateClickListener
import com.tordato.countryradios.base.customviews.commontoolbars.ToolbarClickListener
import com.tordato.countryradios.databinding.CrFragmentSearchBinding
import com.tordato.countryradios.fragments.BackStackEntryViewModelStoreGetter
import com.tordato.countryradios.fragments.LiveDataFunctionObserver
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper
import com.tordato.countryradios.screens.player.DependencyProvider
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import com.tordato.countryradios.screens.podcasts.WeakCastListener
import com.tordato.radios.egypt.R

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class SearchFragment : Fragment() {
    @JvmField
    var observersAttached: Boolean = false

    @JvmField
    val analyticsManager = lazy(DependencyProvider(17))
    val bindingHolder: AutoClearedValue<CrFragmentSearchBinding> = com.bumptech.glide.c.y(this)
    /**
     * Valid only after onCreateView stores the inflated binding; reading it earlier fails the
     * non-null cast.
     */
    val binding: CrFragmentSearchBinding
        get() = bindingHolder.target as CrFragmentSearchBinding
    val gamesApi = lazy(DependencyProvider(18))

    /**
     * Resolved on first access; the store getter and the extras getter share one ownerLazy, so
     * both use the same owner.
     */
    val viewModel by run {
        val ownerLazy = lazy(y1(this, 5))
        ViewModelLazy(
            SearchViewModel::class,
            BackStackEntryViewModelStoreGetter(ownerLazy, 8) as () -> ViewModelStore,
            SearchViewModelInitializer(this, 0) as () -> ViewModelProvider.Factory,
            BackStackEntryViewModelStoreGetter(ownerLazy, 9) as () -> CreationExtras
        )
    }

    @JvmField
    var sessionMapping: MediaId? = null
    /**
     * Assigned in onViewCreated, which runs before onStart connects it.
     */
    lateinit var castController: CastManager
    @JvmField
    var listingIsGrid: Boolean = false

    val billingManager = lazy(DependencyProvider(19))
    /**
     * The same instance is added in onStart and removed in onStop, so removal matches by identity.
     */
    val billingListener = ActivityPoster(this, 10)

    /**
     * Registered in onStart and unregistered in onStop, so it receives events only while the
     * fragment is started.
     */
    val updateReceiver = d0(this, 19)

    @JvmName("e")
    fun observeViewModel() {
        // viewLifecycleOwner throws when the fragment has no view, so the method returns early
        // instead.
        if (!requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) || view == null) return
        if (observersAttached) return

        // Both observers are bound to viewLifecycleOwner and are removed when the view is
        // destroyed.
        viewModel.exposedState.observe(viewLifecycleOwner, LiveDataFunctionObserver(7, SearchEventHandler(this, 0)))

        viewModel.exposedItemEvent.observe(viewLifecycleOwner, LiveDataFunctionObserver(7, SearchEventHandler(this, 1)))

        // Set before the follow-up call, so a re-entrant call to this method returns at the guard.
        observersAttached = true
        com.bumptech.glide.c.t(
            this,
            SearchViewModelInitializer(this, 1)
        )
    }

    // --- Lifecycle Overrides ---

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer is given both the activity lifecycle and this fragment.
        requireActivity().lifecycle.let {
            it.addObserver(FragmentStartObserver(it, this, 2))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        bindingHolder.target = CrFragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        castController.connect()
        // Listens for two event actions with one receiver.
        EventsHelper.registerReceiver(
            requireContext(),
            updateReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        (billingManager.value as BillingListenerRegistry).addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        (billingManager.value as BillingListenerRegistry).removeListener(billingListener)
        // Teardown runs in the reverse order of onStart.
        EventsHelper.unregisterReceiver(requireContext(), updateReceiver)
        castController.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        castController = CastManager(requireContext()).apply {
            // The fragment is held through a WeakReference, so the cast controller does not keep
            // it reachable.
            metadataImageUrl = WeakCastListener(WeakReference(this@SearchFragment), 1)
        }
        castController.addConnection(MediaCallbackRelay(WeakReference(this), 9))

        with(binding.dynamicHeader.editText) {
            // Text changes become a flow, which is wrapped twice more before it is collected.
            val textChanges = kotlinx.coroutines.flow.j1.h<Any?>(androidx.compose.animation.f(this, null, 16))
            val queries = androidx.datastore.core.v(
                androidx.datastore.core.v(
                    kotlinx.coroutines.flow.r(kotlin.sequences.n(12), textChanges, null),
                    7
                ),
                4
            )
            // Collection runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed and restarted on the next onViewCreated.
            FlowTransform(queries, androidx.datastore.core.r(this@SearchFragment, null, 29), 8)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            setOnEditorActionListener(SearchEditorActionListener(this))

            viewLifecycleOwner.lifecycleScope.launch(block = androidx.compose.foundation.w(this, null, 21))
        }

        // One nav controller is shared by the settings and back buttons.
        val navController = androidx.media3.common.audio.b.i(this)
        with(binding.dynamicHeader) {
            val application = requireActivity().application
            val games = gamesApi.value as GamesApiHolder
            val analytics = analyticsManager.value as AnalyticsDispatcher
            btnSettings.setOnClickListener(ToolbarClickListener(games, analytics, navController, 2))
            backButton.setOnClickListener(NavigateClickListener(navController, 0))
            val listingTypeHelper = ListingTypeHelper(0, application, analytics)
            listingType.setOnListTypeSelected(ListingTypeToggleListener(listingTypeHelper, 1))
            // Stored preference is mapped to a listing type, then to the grid flag
            val listingTypeOrdinal = androidx.compose.animation.core.f.f(
                if (_COROUTINE.a.m(application, R.string.pref_key_best_list_is_grid, true)) 2 else 1
            )
            // The mapped value must be 0 or 1; any other ordinal throws
            // NoWhenBranchMatchedException.
            val isGrid = when (listingTypeOrdinal) {
                0 -> false
                1 -> true
                else -> throw NoWhenBranchMatchedException()
            }
            // Applies the stored preference to the toggle when the view is created.
            listingType.setGridSelected(isGrid, false)
        }

        with(childFragmentManager) {
            // replace, rather than add, means that rerunning onViewCreated after recreation swaps
            // out the restored child instead of stacking a second one in the container.
            this.commit {
                replace(R.id.cr_search_list_stations, SearchResultsFragment().apply {
                    // Content type 1 goes to the stations container and type 2 to the podcasts
                    // container below.
                    arguments = bundleOf("ARG_CONTENT_TYPE" to 1)
                })
            }
            this.commit {
                replace(R.id.cr_search_list_podcasts, SearchResultsFragment().apply {
                    arguments = bundleOf("ARG_CONTENT_TYPE" to 2)
                })
            }
        }
        // Called last, so handlers can rely on the binding, the listeners and the child fragments
        // existing.
        observeViewModel()
    }

    // --- Companion Object ---

    companion object : SearchCompanion() {
        @JvmStatic
        fun postListingState(fragment: SearchFragment) {
            with(fragment) {
                // postValue may be called from any thread and delivers on the main thread; if
                // several posts land before delivery, only the last UiPlayerState reaches
                // observers.
                viewModel.resultsLiveData.postValue(UiPlayerState(listingIsGrid, sessionMapping))
            }
        }
    }
}
