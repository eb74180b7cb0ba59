package com.tordato.countryradios.screens.favoritesrecents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import com.tordato.countryradios.screens.podcasts.`PodcastsFragment$initRecyclerView$1$1`

/**
 * One list of the favourites and recents screen: the items the screen's view model loads, in the
 * home-tab grid, with a loading bar while they load, the empty message when there are none, and the
 * playing item marked from the player state the parent screen hands on.
 */
abstract class FavoritesRecentsListFragment(private val listenerId: Int) : Fragment() {
    @JvmField var isPlaying = false
    @JvmField var mapping: MediaId? = null

    /** Shared with the parent screen, which holds the three lists. */
    @JvmField val viewModel: Lazy<FavoritesRecentsViewModel> =
        viewModels({ requireParentFragment() })

    lateinit var binding: HomeTabItemBinding
    lateinit var emptyMessageView: View
    lateinit var loadingBar: View
    lateinit var listAdapter: HomeTabItemAdapter

    abstract fun items(viewModel: FavoritesRecentsViewModel): LiveData<out AppAsyncRequest<List<*>?>>

    abstract fun load(viewModel: FavoritesRecentsViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeTabItemBinding.inflate(inflater, container)
        emptyMessageView = binding.emptyText
        loadingBar = binding.loadingIndicator
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listAdapter = bindHomeTabItemAdapter(requireContext(), binding.listView as RecyclerView)
        // Grid or list as the user set it (pref_key_best_list_is_grid, as FavoritesFragmentObserver reads it).
        listAdapter.updateOnBestListOptionsChange()
        listAdapter.onItemActionListener = `PodcastsFragment$initRecyclerView$1$1`(listenerId, this)
        items(viewModel.value).observe(viewLifecycleOwner) { show(it) }
        load(viewModel.value)
    }

    open fun show(state: AppAsyncRequest<List<*>?>) {
        val loading = state is AppAsyncRequest.Loading
        val items = (state as? AppAsyncRequest.Success)?.data.orEmpty()
        loadingBar.visibility = if (loading) View.VISIBLE else View.GONE
        emptyMessageView.visibility = if (!loading && items.isEmpty()) View.VISIBLE else View.GONE
        listAdapter.setItems(requireContext(), items)
        listAdapter.updateSelection(isPlaying, mapping)
    }

    /** The parent's player state: whether it plays and what, marked in the list. */
    fun showPlayerState(isPlaying: Boolean, mapping: MediaId?) {
        this.isPlaying = isPlaying
        this.mapping = mapping
        if (this::listAdapter.isInitialized) listAdapter.updateSelection(isPlaying, mapping)
    }
}
