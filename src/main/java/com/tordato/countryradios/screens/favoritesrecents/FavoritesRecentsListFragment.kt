package com.tordato.countryradios.screens.favoritesrecents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.countryradios.screens.common.ContextChangedEvent
import com.tordato.countryradios.screens.common.RefreshEvent
import com.tordato.countryradios.screens.common.UiPlayerState
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import com.tordato.countryradios.screens.podcasts.HomeTabItemActionListener

/**
 * One list of the favourites and recents screen: the items the screen's view model loads, in the
 * home-tab grid, with a loading bar while they load, the empty message when there are none, and the
 * playing item marked from the player state the parent screen hands on. The list's own observer
 * (FavoritesFragmentObserver, RecentsFragmentObserver, RecommendedFragmentObserver) shows each:
 * kind 0 the list's states, 1 the player state, 2 the listing events (a favourite or the grid
 * setting changed elsewhere).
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

    abstract fun observer(kind: Int): (Any?) -> Any?

    private val listingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            observer(2)(if (intent.action == LIST_PRESENTATION_TYPE_CHANGED) ContextChangedEvent else RefreshEvent)
        }
    }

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
        listAdapter.onItemActionListener = HomeTabItemActionListener(listenerId, this)
        val states = observer(0)
        items(viewModel.value).observe(viewLifecycleOwner) {
            states(
                when (it) {
                    AppAsyncRequest.Loading -> LoadingState
                    is AppAsyncRequest.Success -> Success(it.data.orEmpty())
                    is AppAsyncRequest.Failed -> Failure(it.throwable)
                }
            )
        }
        load(viewModel.value)
    }

    override fun onStart() {
        super.onStart()
        EventsHelper.registerReceiver(requireContext(), listingReceiver, "com.garlano.mytuner.events.USER_SELECTED_UPDATE", LIST_PRESENTATION_TYPE_CHANGED)
    }

    override fun onStop() {
        super.onStop()
        EventsHelper.unregisterReceiver(requireContext(), listingReceiver)
    }

    /** The parent's player state: whether it plays and what, marked in the list. */
    fun showPlayerState(isPlaying: Boolean, mapping: MediaId?) {
        if (this::listAdapter.isInitialized) {
            observer(1)(UiPlayerState(isPlaying, mapping))
        } else {
            this.isPlaying = isPlaying
            this.mapping = mapping
        }
    }

    companion object {
        private const val LIST_PRESENTATION_TYPE_CHANGED = "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
    }
}
