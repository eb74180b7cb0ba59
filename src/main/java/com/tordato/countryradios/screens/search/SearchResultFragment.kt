/*
 * Shows up to ten search results of one kind, stations or podcasts, chosen by the ARG_CONTENT_TYPE
 * argument, from a SearchViewModel shared across the search navigation graph. onViewCreated sets
 * up the title, the "show more" button and the adapter, then calls verifyObserveViewModel. Every
 * activity ON_RESUME calls it again. verifyObserveViewModel subscribes to search, player and UI
 * events once per view, guarded by isObservingNavGraph, which is reset when the view is destroyed.
 * The latest player state is cached so every new result list can mark the playing item again.
 */
package com.tordato.countryradios.screens.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.navGraphViewModels

import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.android.fragment.viewBinding
import com.garlano.fullstory.FSWrapper
import com.garlano.ituner.MyApplication
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.databinding.CrFragmentSearchResultsShortBinding
import com.tordato.countryradios.screens.common.UiGenericEvent
import com.tordato.radios.egypt.R

/**
 * Shows a short list of search results, as defined by the content type in Arguments.
 */
class SearchResultFragment : Fragment() {

    /**
     * Scoped to the search nav graph, so every fragment in that graph shares one instance. The
     * factory lambda runs only when the graph's store has no instance yet; otherwise the existing
     * model is returned.
     */
    val searchViewModel: SearchViewModel by navGraphViewModels(R.id.cr_nav_search_graph) {
        SearchViewModelFactory(
            androidx.appcompat.app.h0(
                GetLastLocationAny
            ),
            com.garlano.ituner.usecases.usercontent.UserContentUseCase(
                com.garlano.ituner.repositories.UserDataSorter(),
                com.garlano.ituner.ObfuscatedApplicationBase.instance.analyticsManager
            ),
            com.garlano.ituner.ObfuscatedApplicationBase.instance.gamesApi
        )
    }

    private var binding: CrFragmentSearchResultsShortBinding by viewBinding()
    private var adapter: SearchAdapter? = null
    /**
     * Both onViewCreated and the activity ON_RESUME observer call verifyObserveViewModel, so this
     * flag stops a second set of observers for the same view. It is cleared through
     * observeOnDestroyView, so a recreated view subscribes again.
     */
    private var isObservingNavGraph: Boolean = false
    private var activityResumeObserver: LifecycleEventObserver? = null
    /**
     * Cached from playerState so that updateSelected can be reapplied after setItems replaces the
     * list.
     */
    private var isPlaying = false
    var currentPlayable: MediaServiceMediaId? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On each activity ON_RESUME, retries the subscription in case the view existed before the
        // activity passed the state check. The observer is kept so onDetach can remove it.
        requireActivity().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                verifyObserveViewModel()
            }
        }.also { activityResumeObserver = it })
    }

    override fun onDetach() {
        // Removing the observer stops the activity lifecycle from holding this fragment after it
        // is detached.
        activityResumeObserver?.let { activity?.lifecycle?.removeObserver(it) }
        activityResumeObserver = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        CrFragmentSearchResultsShortBinding.inflate(inflater, container, false).apply {
            this@SearchResultFragment.binding = this
        }.root

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A type of 1 means stations and 2 means podcasts. Any other value, including the -1 used
        // for a missing argument, leaves the title empty.
        binding.listTitle.text = when (arguments?.getInt(ARG_CONTENT_TYPE, -1)) {
            1 -> getString(R.string.TRANS_DRAWER_ROW_STATIONS)
            2 -> getString(R.string.TRANS_DRAWER_ROW_PODCASTS)
            else -> ""
        }

        // Asks the parent pager to switch to the page whose index equals the content type, or -1
        // when there are no arguments. Nothing happens unless the parent is a SearchPagerFragment.
        binding.showMoreResults.setOnClickListener {
            (parentFragment as? SearchPagerFragment)?.moveViewPagerToPosition(arguments?.getInt(ARG_CONTENT_TYPE) ?: -1)
        }

        adapter = binding.resultsShortList.bindSearchAdapter(requireContext()).also { adapter ->
            observeOnDestroyView {
                // The adapter lives only as long as the view and is released with it.
                this.adapter?.onDestroy()
                this.adapter = null
            }
            adapter.onItemActionListener = PodcastItemActionListener(this@SearchResultFragment)
            // When the preference has never been set, the default of true gives grid mode.
            adapter.isGridModeEnabled = PreferencesHelpers.getBooleanSetting(context, R.string.pref_key_best_list_is_grid, true)
            adapter.refreshLayoutForNativeAds(requireContext())
        }

        // Start observing right away if the activity is already created
        verifyObserveViewModel()

        FSWrapper.unmask(binding.listTitle)
        FSWrapper.unmask(binding.tvRequestMessage)
    }

    private fun verifyObserveViewModel() {
        val parentFragment = activity
        val lifecycle = parentFragment?.lifecycle
        // The check only requires the activity to be at least CREATED, not RESUMED.
        val isParentResumed = parentFragment != null && lifecycle != null &&
                lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) == true

        // The view must exist because viewLifecycleOwner throws when there is no view.
        if (isParentResumed && view != null && !isObservingNavGraph) {
            val context = requireContext()
            searchViewModel.searchState.observe(viewLifecycleOwner) {
                when (it) {
                    is AppAsyncRequest.Loading -> {
                        // While loading, the whole list and the message are hidden.
                        binding.rootView.visibility = View.GONE
                        binding.tvRequestMessage.visibility = View.INVISIBLE
                    }
                    is AppAsyncRequest.Success -> {
                        // Uses the same type mapping as the title. An unknown type gives an empty
                        // list, which shows the no-results message.
                        val resultsList = when (arguments?.getInt(ARG_CONTENT_TYPE, -1)) {
                            1 -> {
                                it.data.stations
                            }
                            2 -> {
                                it.data.podcasts
                            }
                            else -> emptyList()
                        }

                        // With 25 results the button is visible and the adapter gets the first 10.
                        // With exactly 10 results the button stays invisible, because the size
                        // must exceed the limit.
                        binding.showMoreResults.visibility = if (resultsList.size > SHORT_RESULTS_LIMIT) View.VISIBLE else View.INVISIBLE
                        adapter?.setItems(requireContext(), resultsList.take(SHORT_RESULTS_LIMIT))
                        binding.tvRequestMessage.text = getString(R.string.TRANS_GENERAL_NO_RESULTS)
                        // The message text is always set, but it is visible only when the list is
                        // empty.
                        binding.tvRequestMessage.visibility = if (resultsList.isEmpty()) View.VISIBLE else View.GONE
                        binding.rootView.visibility = View.VISIBLE
                        // The playing item is marked again, since setItems replaced the rows.
                        adapter?.updateSelected(isPlaying, currentPlayable)
                    }
                    is AppAsyncRequest.Failed -> {
                        binding.showMoreResults.visibility = View.INVISIBLE
                        binding.tvRequestMessage.text = getString(R.string.TRANS_NETWORK_ERROR)
                        binding.tvRequestMessage.visibility = View.VISIBLE
                        // On failure the old results are cleared and the network error message is
                        // shown instead.
                        adapter?.setItems(context, emptyList<Any?>())
                        adapter?.updateSelected(isPlaying, currentPlayable)
                        binding.rootView.visibility = View.VISIBLE
                    }
                }
            }

            searchViewModel.playerState.observe(viewLifecycleOwner, { playerState ->
                isPlaying = playerState.isPlaying
                // The playing item is cached and also applied to the current rows right away.
                currentPlayable = playerState.mediaPlayableItem
                adapter?.updateSelected(isPlaying, currentPlayable)
            })

            searchViewModel.genericEvent.observe(viewLifecycleOwner, { uiGenericEvent ->
                when (uiGenericEvent) {
                    is UiGenericEvent.UserSelectableChanged -> {
                        // Rows are rebound with a payload only in list mode. In grid mode this
                        // event is ignored.
                        if (!PreferencesHelpers.getBooleanSetting(context, R.string.pref_key_best_list_is_grid, true)) {
                            adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0, true)
                        }
                    }
                    is UiGenericEvent.ListPresentationTypeChanged -> {
                        adapter?.run {
                            // Reads the grid preference again and rebuilds the layout, including
                            // ad placement, to match it.
                            isGridModeEnabled = PreferencesHelpers.getBooleanSetting(this@SearchResultFragment.context, R.string.pref_key_best_list_is_grid, true)
                            refreshLayoutForNativeAds(requireContext())
                        }
                    }
                }
            })

            // Set only after all three observers are registered for this view.
            isObservingNavGraph = true
            observeOnDestroyView {
                isObservingNavGraph = false
            }
        }
    }

    companion object {
        const val ARG_CONTENT_TYPE = "ARG_CONTENT_TYPE"
        /**
         * Maximum number of rows shown here. Longer lists show the "show more" button instead.
         */
        const val SHORT_RESULTS_LIMIT = 10
    }
}
