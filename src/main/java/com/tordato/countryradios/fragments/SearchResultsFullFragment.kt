package com.tordato.countryradios.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garlano.android.fragment.AutoClearedValue
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.tordato.countryradios.base.adapters.BaseAdAdapter2
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.databinding.CrFragmentSearchResultsShortBinding
import com.tordato.countryradios.screens.search.SearchResultResolved
import com.tordato.countryradios.screens.search.SearchResultsAdapter
import com.tordato.countryradios.screens.search.SearchViewModel
import com.tordato.radios.egypt.R
import kotlin.reflect.KProperty

/**
 * All the results of a search of one kind (ARG_CONTENT_TYPE 1 stations, 2 podcasts) from the
 * search graph's view model, in the results grid or list: a podcast opens its detail screen, a
 * station plays (SearchResultsObserver), the playing one is marked.
 */
class SearchResultsFullFragment : Fragment() {
    @JvmField var isPlaying = false
    @JvmField var currentPlayable: MediaId? = null
    @JvmField var adapter: SearchResultsAdapter? = null
    @JvmField var adAdapter: BaseAdAdapter2? = null
    @JvmField var castManager: CastManager? = null
    @JvmField val analytics: AnalyticsDispatcher = ObfuscatedApplicationBase.instance.analyticsManager
    private var observing = false

    private val bindingDelegate: AutoClearedValue<CrFragmentSearchResultsShortBinding> = com.bumptech.glide.c.y(this)
    val binding: CrFragmentSearchResultsShortBinding by bindingDelegate

    val viewModel: SearchViewModel by viewModels(
        { androidx.navigation.fragment.NavHostFragment.findNavController(this).getBackStackEntry(R.id.cr_nav_search_graph) },
        factoryProducer = SearchViewModelProvider(this, 0) as () -> ViewModelProvider.Factory)

    fun isGridMode(): Boolean = _COROUTINE.a.m(context, R.string.pref_key_best_list_is_grid, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingDelegate.target = CrFragmentSearchResultsShortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val contentType = arguments?.getInt("ARG_CONTENT_TYPE", -1) ?: -1
        binding.listTitle.text = when (contentType) {
            1 -> getString(R.string.TRANS_DRAWER_ROW_STATIONS)
            2 -> getString(R.string.TRANS_DRAWER_ROW_PODCASTS)
            else -> ""
        }
        binding.showMoreResults.visibility = View.GONE
        adapter = timber.log.d.g(requireContext(), binding.resultsShortList).apply {
            gridMode = isGridMode()
            refreshItems(requireContext())
        }
        com.bumptech.glide.c.t(this) { adapter = null; observing = false }
        castManager = CastManager(requireContext())
        FragmentResumeAction(savedInstanceState, this).invoke()
    }

    override fun onStart() {
        super.onStart()
        castManager?.connect()
    }

    override fun onStop() {
        super.onStop()
        castManager?.disconnect()
    }

    override fun onDestroy() {
        SearchViewModelProvider(this, 1).invoke()
        super.onDestroy()
    }

    /** Lists every result of the fragment's kind, or the error, as the search's state changes. */
    private fun showState(state: Any?) {
        val contentType = arguments?.getInt("ARG_CONTENT_TYPE", -1) ?: -1
        val items: List<*> = when (state) {
            is Success<*> -> (state.data as? SearchResultResolved)?.let {
                if (contentType == 2) it.podcasts else it.stations
            } ?: emptyList<Any>()
            is Failure -> emptyList<Any>()
            else -> return
        }
        binding.emptyResultsIndicatorTextView.setText(if (state is Failure) R.string.TRANS_NETWORK_ERROR else R.string.TRANS_GENERAL_NO_RESULTS)
        binding.emptyResultsIndicatorTextView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        adapter?.replaceItems(requireContext(), items)
        adapter?.setSelectedMedia(isPlaying, currentPlayable)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = emptyArray()

        /** Follows the search graph's view model: its results, the player state and the item taps. */
        @JvmStatic
        fun resumeSearch(fragment: SearchResultsFullFragment) {
            if (fragment.observing || fragment.view == null) return
            val owner = fragment.viewLifecycleOwner
            val viewModel = fragment.viewModel
            viewModel.exposedState.observe(owner) { fragment.showState(it) }
            viewModel.exposedResults.observe(owner, LiveDataFunctionObserver(8, SearchResultsObserver(fragment, 0)))
            viewModel.exposedSearchEvent.observe(owner, LiveDataFunctionObserver(8, SearchResultsObserver(fragment, 1)))
            viewModel.exposedItemEvent.observe(owner, LiveDataFunctionObserver(8, SearchResultsObserver(fragment, 2)))
            fragment.observing = true
        }
    }
}
