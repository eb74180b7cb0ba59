/*
 * Shows a short list of search results for one content type, fed by the view model shared across
 * the search navigation graph. onViewCreated sets the title from the arguments, builds and
 * configures the adapter, loads its items and then attaches observers. observeViewModel returns
 * early until there is a view and a created activity, and after it has once attached its
 * observers. createInstance writes the bundle that onViewCreated reads back.
 */
package com.tordato.countryradios.screens.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.garlano.android.fragment.AutoClearedValue
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.tordato.countryradios.databinding.CrFragmentSearchResultsShortBinding
import com.tordato.countryradios.fragments.LiveDataFunctionObserver
import com.tordato.countryradios.screens.player.DependencyProvider
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import com.tordato.radios.egypt.R

class SearchResultsFragment : Fragment() {
    private val bindingDelegate: AutoClearedValue<CrFragmentSearchResultsShortBinding> = com.bumptech.glide.c.y(this)
    @JvmField
    var resultsAdapter: SearchResultsAdapter? = null
    @JvmField
    var isLoaded = false
    @JvmField
    var selectedMedia: MediaId? = null
    @JvmField
    var observersAttached = false

    // The search graph's entry holds the view model SearchFragment searches with; a store of this
    // fragment's own would hold one that never gets results.
    val viewModel: SearchViewModel by viewModels(
        { androidx.navigation.fragment.NavHostFragment.findNavController(this).getBackStackEntry(R.id.cr_nav_search_graph) },
        factoryProducer = DependencyProvider(20) as () -> ViewModelProvider.Factory)

    val binding: CrFragmentSearchResultsShortBinding by bindingDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = requireActivity().lifecycle
        // The start observer is added to the activity's lifecycle, not the fragment's own.
        lifecycle.addObserver(FragmentStartObserver(lifecycle, this, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundledInstance: Bundle?
    ): View? {
        val viewBinding = CrFragmentSearchResultsShortBinding.inflate(inflater, container, false)
        // The delegate's target must be set before binding is read on the next line.
        bindingDelegate.target = viewBinding
        return binding.root
    }

    override fun onViewCreated(view: View, bundledInstance: Bundle?) {
        val title = binding.listTitle
        val arguments = getArguments()
        val contentType =
            if (arguments != null) arguments.getInt("ARG_CONTENT_TYPE", -1) else -1
        // 1 = stations, 2 = podcasts
        if (contentType == 1) {
            title.text = getString(R.string.TRANS_DRAWER_ROW_STATIONS)
        } else if (contentType == 2) {
            title.text = getString(R.string.TRANS_DRAWER_ROW_PODCASTS)
        } else {
            title.text = ""
        }
        binding.showMoreResults.setOnClickListener(androidx.mediarouter.app.c(this, 14))

        // configure recycler
        val recyclerView = binding.resultsShortList
        val adapter = bindSearchResultsAdapter(requireContext(), recyclerView)
        com.bumptech.glide.c.t(this, SearchFragmentCleanup(this, 0))
        adapter.listener = SearchCallbacks(this, 0)
        this.resultsAdapter = adapter
        // The stored layout preference defaults to grid. It must be applied before refreshItems,
        // because wrapping and view types read gridMode.
        adapter.gridMode =
            _COROUTINE.a.m(
                getContext(),
                R.string.pref_key_best_list_is_grid,
                true,
            )
        adapter.refreshItems(requireContext())
        observeViewModel()
    }

    @JvmName("d")
    fun observeViewModel() {
        val activity = getActivity()
        // Any failed condition returns without marking observers attached, so a later call can
        // still attach them.
        if (activity == null || !activity.lifecycle.currentState
                .isAtLeast(Lifecycle.State.CREATED) || getView() == null || observersAttached
        ) {
            return
        }
        val ctx = requireContext()
        // Every observer is bound to viewLifecycleOwner, so it stops receiving updates when this
        // fragment's view is destroyed.
        viewModel.exposedState.observe(
            viewLifecycleOwner,
            LiveDataFunctionObserver(8, SearchStateObserver(this, ctx))
        )
        viewModel.exposedResults.observe(
            viewLifecycleOwner,
            LiveDataFunctionObserver(8, androidx.compose.runtime.h2(this, 27) as (Any?) -> Unit)
        )
        viewModel.exposedSearchEvent.observe(
            viewLifecycleOwner,
            LiveDataFunctionObserver(8, SearchStateObserver(ctx, this))
        )
        observersAttached = true
        com.bumptech.glide.c.t(this, SearchFragmentCleanup(this, 1))
    }

    companion object : FragmentCompanion(), SearchResultsCompanion {
        /**
         * The content type should be 1 or 2 to get a title. tagToFilter may be null.
         */
        fun createInstance(contentType: Int, tagToFilter: String?): SearchResultsFragment {
            val instance = SearchResultsFragment()
            val arguments = Bundle()
            arguments.putInt("ARG_CONTENT_TYPE", contentType)
            arguments.putString(MediaRequest.ARG_SHORTCUT_TAG, tagToFilter)
            instance.arguments = arguments
            return instance
        }
    }
}
