/*
 * Shows one home tab's list of media items, where the tab type comes from the fragment arguments
 * and picks the content the view model loads. The adapter shows each successful item list, and the
 * first list of a session may start autoplay through SessionPromptHelper. Between onStart and
 * onStop the fragment holds a media browser connection, a broadcast receiver and a billing
 * listener, and all three are released in reverse. Item taps become playFromMediaId calls on the
 * connected controller. View-bound fields are set in onCreateView and onViewCreated and cleared
 * when the view is destroyed.
 */
package com.tordato.countryradios.screens.home.tabitem

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.android.weak
import com.garlano.coreprovider.billing.BillingModule
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.fullstory.FSWrapper
import com.garlano.fullstory.page.FSWrapperPage
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import androidx.lifecycle.lifecycleScope
import com.tordato.countryradios.common.SessionPromptHelper
import com.tordato.countryradios.databinding.CrRegionsItemBinding
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.countryradios.screens.search.SearchViewModelFactory
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class HomeTabItemFragment : Fragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the tab type and onCreate reads it back.
         */
        private const val ARGS_HOME_TAB_TYPE = "HomeTabItemFragment.ARGS_HOME_TAB_TYPE"

        /** The page of the home tab of this type. */
        @JvmStatic
        fun newInstance(homeTabType: String?) = HomeTabItemFragment().apply {
            arguments = Bundle().apply { putString(ARGS_HOME_TAB_TYPE, homeTabType) }
        }
    }

    /**
     * Both view models are scoped to the activity, so every tab page shares the same instances,
     * including the autoplay state kept in mainViewModel.
     */
    private val activityViewModel: MainActivityViewModel by activityViewModels()
    private val mainViewModel: com.tordato.countryradios.screens.main.MainViewModel by activityViewModels()

    /**
     * Built lazily on first access and reads homeTabType at that moment, so it must not be touched
     * before onCreate has filled that field.
     */
    val viewModel: HomeTabItemViewModel by viewModels {
        // The same user content repository backs both the content and the recents/favorites use case.
        val userContentRepository = UserContentRepository()
        HomeTabItemViewModel.Factory(
            homeTabType,
            ObfuscatedApplicationBase.instance.homeTabsRepository,
            AppContentRepository(
                CountryContentRepository(GetLastLocationAny),
                userContentRepository
            ),
            RecentFavoritesUseCase(userContentRepository, PodcastsRepository, analyticsManager)
        )
    }

    private val analyticsManager: AnalyticsManager2 by lazy { ObfuscatedApplicationBase.getInstance().analyticsManager2 }

    private val billingModule by lazy { ObfuscatedApplicationBase.getInstance().billingManager }

    /**
     * Non-null only while a view exists, and cleared through observeOnDestroyView.
     */
    @JvmField internal var itemsAdapter: HomeTabItemAdapter? = null
    private var homeTabType: String? = null
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! reads are valid only between
     * those two calls.
     */
    internal var binding: CrRegionsItemBinding? = null
    private var fsPage: FSWrapperPage? = null

    // region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance, but a null tab
        // type inside the bundle is accepted.
        homeTabType = requireArguments().getString(ARGS_HOME_TAB_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CrRegionsItemBinding.`inflate$2`(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // fsPage stays null when no tab matches homeTabType, so pause and resume then do nothing.
        if(fsPage != null) fsPage!!.ended()
    }

    override fun onResume() {
        super.onResume()
        if(fsPage != null) fsPage!!.started()
    }

    override fun onStart() {
        super.onStart()
        // The connection is built in onViewCreated, which runs before the first onStart, so it
        // normally exists here; the safe call covers the case where it does not.
        mediaBrowserConnection?.connect()
        // Listens for five actions while started; each one is handled in eventsReceiver, and
        // onStop unregisters the receiver.
        EventsHelper.registerReceiver(
            requireContext(), eventsReceiver,
            "com.garlano.mytuner.events.FINISH_UPDATE_DB",
            "com.garlano.mytuner.events.HOME_TABS_LOADED",
            "com.garlano.mytuner.events.PREF_DEFAULT_COUNTRY_CHANGED",
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        billingModule.addListener(purchaseListener)
    }

    override fun onStop() {
        super.onStop()
        mediaBrowserConnection?.disconnect()
        EventsHelper.unregisterReceiver(requireContext(), eventsReceiver)
        billingModule.removeListener(purchaseListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tab lookup only names the analytics page, so a missing tab skips page tracking
        // without affecting the list.
        val tab = ObfuscatedApplicationBase.instance.homeTabsRepository.getTabWithType(homeTabType)
        if(tab != null) {
            fsPage = FSWrapper.page("National - ${tab.name}");
        }

        // Setup RecyclerView.
        (binding!!.regionTitle as androidx.recyclerview.widget.RecyclerView).run {
            setHasFixedSize(true)
            // Keeps up to 30 off-screen item views so they need not be rebound when scrolling
            // back.
            setItemViewCacheSize(30)
        }

        // Setup Adapter.
        itemsAdapter = bindHomeTabItemAdapter(requireContext(), binding!!.regionTitle as androidx.recyclerview.widget.RecyclerView).apply {
            this@HomeTabItemFragment.observeOnDestroyView { itemsAdapter = null }
            onItemActionListener = com.tordato.countryradios.screens.podcasts.HomeTabItemActionListener(5, this@HomeTabItemFragment)
            // Grid mode defaults to true when the preference was never set; eventsReceiver
            // reapplies the same setting later.
            isGridModeEnabled = PreferencesHelpers.getBooleanSetting(context, R.string.pref_key_best_list_is_grid, true)
            refreshLayoutForNativeAds(requireContext())
        }
        // Only Success results reach the adapter; other request states leave the current items as
        // they are. Each success also offers the new list to the autoplay check.
        viewModel.items.observe(viewLifecycleOwner) { items -> (items as? com.tordato.countryradios.base.viewmodel.AppAsyncRequest.Success)?.let { itemsAdapter?.setItems(requireContext(), it.data); autoplayFirstSession(it.data) } }

        // Setup MediaSession & Controller.
        mediaBrowserConnection = MyMediaBrowserConnection(requireContext(), MediaService2::class.java).apply {
            // The listeners hold the fragment weakly, so the connection does not keep a destroyed
            // fragment in memory.
            val ref = this@HomeTabItemFragment.weak
            setConnectionListener(ConnectionListener(ref))
            addMediaControllerListener(DataListener(ref))
        }
    }

    // endregion Fragment Lifecycle

    /** A first session's country top page plays its first station, once (SessionPromptHelper's gates). */
    private fun autoplayFirstSession(items: List<Any>) {
        // Owner and context are captured before launching, so the coroutine never calls
        // requireContext itself; it is cancelled when the view lifecycle is destroyed.
        val owner = viewLifecycleOwner
        val context = requireContext()
        owner.lifecycleScope.launch {
            // The previous state is passed in and the result is stored back in the activity-scoped
            // view model, so later lists and other tab pages see what has already happened.
            mainViewModel.homeAutoplayState = SessionPromptHelper.handleSessionStart(
                context, owner, ObfuscatedApplicationBase.instance.usageTracker, mainViewModel, homeTabType,
                items.filterIsInstance<com.garlano.mytuner.dataprovider.db.objects.MediaItem>(), mainViewModel.homeAutoplayState
            )
        }
    }

    // region Event Listeners

    /** The billing registry's purchase callback for this screen: it reloads the items on the main thread. */
    private val purchaseListener = com.garlano.ituner.ActivityPoster(this, 4)

    /**
     * Registered only between onStart and onStop, so requireContext is valid whenever onReceive
     * runs.
     */
    private val eventsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garlano.mytuner.events.FINISH_UPDATE_DB",
                "com.garlano.mytuner.events.HOME_TABS_LOADED",
                "com.garlano.mytuner.events.PREF_DEFAULT_COUNTRY_CHANGED",
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE" -> {
                    // Data, tab, country or user changes reload the list, and the new result
                    // arrives through the items observer.
                    viewModel.loadItems()
                }
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED" -> {
                    // A presentation change only switches the layout of the existing adapter,
                    // without reloading any items.
                    val isGridModeEnabled = PreferencesHelpers.getBooleanSetting(requireContext(), R.string.pref_key_best_list_is_grid, true)
                    itemsAdapter?.isGridModeEnabled = isGridModeEnabled
                    itemsAdapter?.refreshLayoutForNativeAds(requireContext())
                }
            }
        }
    }

    // endregion Event Listeners

    private fun onMediaItemAction(item: MediaBrowserCompat.MediaItem, onlyTap: Boolean) {
        // The item already playing is only started again on a plain tap.
        if (item.mediaId == currentPlayable?.toMediaSessionId() && !onlyTap) return
        // The chain does nothing when the browser is not connected or has no controller yet.
        mediaBrowserConnection?.mediaController?.transportControls
            ?.playFromMediaId(item.mediaId, item.description.extras)
    }

    // region Media Browser

    @JvmField internal var currentPlayable: MediaServiceMediaId? = null

    @JvmField internal var isPlaying = false
    /**
     * Created in onViewCreated, then connected in onStart and disconnected in onStop.
     */
    private var mediaBrowserConnection: MyMediaBrowserConnection? = null

    class ConnectionListener(private val ref: WeakReference<HomeTabItemFragment>) : MyMediaBrowserConnection.ConnectionListener {
        override fun onConnected(controller: MediaControllerCompat) {
        }

        override fun onDisconnected() {
        }
    }

    class DataListener(private val ref: WeakReference<HomeTabItemFragment>) : MyMediaBrowserConnection.DataListener {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Clearing currentPlayable makes the check in onMediaItemAction compare against null.
            // For example, an item with a non-null media ID then always passes that check and is
            // played.
            ref.get()?.currentPlayable = null
        }
    }

    // endregion Media Browser

}
