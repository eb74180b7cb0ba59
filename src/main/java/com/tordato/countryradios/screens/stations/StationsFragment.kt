/*
 * Shows the radio stations for a selected region, with a region spinner, a grid or list toggle and
 * a playing-station highlight. The view model supplies region and station requests as LiveData,
 * and the spinner sends the user's choice back to it. A media browser connection built in
 * onViewCreated is connected in onStart and disconnected in onStop. Weakly referenced listeners
 * re-read the session's playback state and media id into the adapter. A broadcast receiver and a
 * purchase listener are also active only between onStart and onStop; they refresh user content,
 * switch grid mode and re-lay out native ad slots.
 */
package com.tordato.countryradios.screens.stations

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.android.fragment.viewBinding
import com.garlano.android.getWeak
import com.garlano.coreprovider.billing.BillingModule
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.fullstory.FSWrapper
import com.garlano.ituner.MyApplication
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import com.garlano.ituner.media.service2.session.PlaybackStateUtils
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.ituner.repositories.CountryContentRepository
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.repositories.model.RegionData
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.adapters.ListAction
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.databinding.CrFragmentStationsBinding
import com.tordato.countryradios.screens.common.usecases.listingtype.ListTracker
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingType
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.countryradios.screens.podcasts.ItemActionListener
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference

class StationsFragment : Fragment() {

    /**
     * This lambda runs on the first access of viewModel, after construction, so analyticsManager
     * is already set. The stored country id defaults to 0 when no preference was saved.
     */
    private val viewModel: StationsViewModel by viewModels {
        val lastSelectedCountry = PreferencesHelpers.getLongSetting(
            context,
            R.string.pref_key_cr_current_radio_list,
            0
        )
        StationsViewModel.Factory(
            lastSelectedCountry,
            CountryContentRepository(GetLastLocationAny),
            RecentFavoritesUseCase(
                UserContentRepository(),
                PodcastsRepository,
                analyticsManager
            )
        )
    }

    /**
     * Assigned in onCreateView; every other use of binding depends on the view existing.
     */
    private var binding: CrFragmentStationsBinding by viewBinding()
    private val activityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Taken from the application instance and shared by the view model factory and the
     * ListTracker.
     */
    private val analyticsManager = com.garlano.ituner.ObfuscatedApplicationBase.instance.analyticsManager2

    /**
     * Reset to false for each new view and set to true once the first regions result arrives.
     */
    private var canReportRegionsToAnalytics: Boolean = false

    private var regionsAdapter: RegionSpinnerAdapter? = null
    /**
     * Both adapters live only as long as the view and are set back to null when it is destroyed,
     * so callbacks use ?. on them.
     */
    private var stationsAdapter: HomeTabItemAdapter? = null

    private var currentPlayable: MediaServiceMediaId? = null
    private var isPlaying: Boolean = false

    /**
     * Built in onViewCreated, which runs before onStart, so connect() in onStart finds it
     * initialised. A new view creates a new connection object.
     */
    private lateinit var mediaBrowserConnection: MyMediaBrowserConnection
    private val billingModule = com.garlano.ituner.ObfuscatedApplicationBase.instance.billingManager
    /**
     * Purchases re-lay out the list so that native ad slots change. The work is posted to the main
     * looper so that the adapter is touched on the UI thread.
     */
    private val purchaseListener = object : BillingModule.PurchaseListener {
        override fun onAppPurchased(skuPrice: AppSkuPrice, isFirstPurchase: Boolean) {
            Handler(Looper.getMainLooper()).post {
                stationsAdapter?.refreshLayoutForNativeAds(requireContext())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CrFragmentStationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each registration here has a matching removal in onStop, so events reach the fragment only
     * while it is started.
     */
    override fun onStart() {
        super.onStart()
        mediaBrowserConnection.connect()

        EventsHelper.registerReceiver(
            requireContext(),
            eventsReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        billingModule.addPurchaseListener(purchaseListener)
    }

    override fun onStop() {
        super.onStop()

        mediaBrowserConnection.disconnect()

        EventsHelper.unregisterReceiver(requireContext(), eventsReceiver)
        billingModule.removePurchaseListener(purchaseListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        canReportRegionsToAnalytics = false
        binding.dynamicHeader.apply {

            setOnSearchClickListener {
                findNavController().navigate(
                    StationsFragmentDirections.actionStationsFragmentToSearchFragment(true)
                )
            }

            // The same ListingType preference read below decides the toggle's starting state. A
            // missing value counts as grid, so the when yields true.
            val listTracker = ListTracker(requireActivity().application, analyticsManager)
            listingType.setOnListTypeSelected { listTracker.onListTypeSelected(it) }

            listingType.setGridSelected(
                when (
                    if (PreferencesHelpers.getBooleanSetting(
                            requireActivity().application, R.string.pref_key_best_list_is_grid, true
                        )
                    ) ListingType.GRID else ListingType.LIST
                ) {
                    ListingType.LIST -> false
                    ListingType.GRID -> true
                },
                false
            )
        }

        regionsAdapter = RegionSpinnerAdapter(requireContext())
        observeOnDestroyView { regionsAdapter = null }

        binding.regionSpinner.apply {
            adapter = regionsAdapter

            // The spinner passes its item at the chosen position straight to the view model.
            // setSelection in the regions observer also reaches this listener.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    val item = parent.getItemAtPosition(position)
                    viewModel.selectRegion(item)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }

        // Row taps and favourite taps from the adapter are routed to handleMediaItemClick.
        stationsAdapter = bindHomeTabItemAdapter(requireContext(), binding.rvRadiosList).apply {
            onItemActionListener = ItemActionListener { holder, item ->
                handleMediaItemClick(holder, item)
            }
        }

        binding.rvRadiosList.apply {
            setHasFixedSize(true)
            // Up to 30 off-screen item views are kept, so short scrolls reuse them without binding
            // again.
            setItemViewCacheSize(30)
        }

        stationsAdapter?.apply {
            // Uses the same preference and default (true) as the header toggle, so both start in
            // the same mode.
            isGridModeEnabled = PreferencesHelpers.getBooleanSetting(
                this@StationsFragment.context,
                R.string.pref_key_best_list_is_grid,
                true
            )
            refreshLayoutForNativeAds(requireContext())
        }

        observeOnDestroyView {
            stationsAdapter?.onDestroy()
            stationsAdapter = null
        }

        // The listeners hold only a weak reference, so the connection's callbacks do not keep a
        // destroyed fragment alive. After the fragment is collected they do nothing.
        val weakFragment = getWeak()
        val context = requireContext()
        mediaBrowserConnection = MyMediaBrowserConnection(
            context, MediaService2::class.java
        ).apply {
            setConnectionListener(ConnectionListener(weakFragment))
            addMediaControllerListener(DataListener(weakFragment))
        }

        // Any result that is not a Success with RegionsUiData clears the spinner to an empty list
        // and leaves its selection and visibility as they were.
        viewModel.regions.observe(viewLifecycleOwner) { request ->
            val regions = (request as? AppAsyncRequest.Success<*>)?.data as? RegionsUiData
            regionsAdapter?.updateItems(regions?.regions ?: emptyList<RegionData>())
            regions?.let {
                // The stored region (or the first) is the one selected; without regions no spinner.
                if (it.selectedPosition >= 0) binding.regionSpinner.setSelection(it.selectedPosition)
                binding.regionSpinner.visibility = if (it.hasStates) View.VISIBLE else View.GONE
            }
            canReportRegionsToAnalytics = true
        }
        // Loading is skipped so that the previous list stays on screen. A Success that does not
        // carry a List, or any other result, is treated as no stations, which hides the progress
        // bar and shows the empty text.
        viewModel.stations.observe(viewLifecycleOwner) { request ->
            if (request is AppAsyncRequest.Loading) return@observe
            val stations = ((request as? AppAsyncRequest.Success<*>)?.data as? List<*>).orEmpty()
            stationsAdapter?.setItems(requireContext(), stations)

            if (stations.isEmpty()) {
                binding.pbLoading.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.pbLoading.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
            }
        }

        FSWrapper.unmask(binding.dynamicHeader)
    }

    /**
     * Registered only while the fragment is started, so the binding and view model are available
     * when it fires.
     */
    private val eventsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE" -> {
                    viewModel.refreshUserContent()
                }

                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED" -> {
                    // A missing extra counts as list mode (false). The header toggle and the
                    // adapter are both updated so they stay in step.
                    val newIsGrid = intent.getBooleanExtra("newValue", false)
                    binding.dynamicHeader.listingType.setGridSelected(newIsGrid, false)
                    stationsAdapter?.apply {
                        isGridModeEnabled = newIsGrid
                        refreshLayoutForNativeAds(context)
                    }
                }
            }
        }
    }

    /** A row tap plays the station through the main screen; its star adds or removes a favourite. */
    private fun handleMediaItemClick(action: ListAction, item: UserSelectable) {
        // The primary action casts the item to NavigationEntityItem, so the adapter must only send
        // such items for it. The alternative action is ignored.
        when (action) {
            ListAction.PRIMARY_ACTION -> activityViewModel.userClickedItem(item as NavigationEntityItem, null)
            ListAction.FAVORITE_ACTION -> viewModel.favoritesUseCase.toggleFavoriteSync(item)
            ListAction.ALTERNATIVE_ACTION -> Unit
        }
    }

    /**
     * A loading state counts as playing. The current media id is parsed from the controller's
     * metadata, and the adapter receives both values to mark the matching row. A null controller
     * passes null for both lookups.
     */
    private fun updatePlaying(controller: MediaControllerCompat?) {
        isPlaying = PlaybackStateUtils.isLoadingOrPlaying(controller?.playbackState)
        currentPlayable = MediaServiceMediaId.fromMediaId(controller?.metadata?.description?.mediaId)
        stationsAdapter?.updateSelected(isPlaying, currentPlayable)
    }

    /** Marks the playing station once connected; nothing plays once the session is gone. */
    class ConnectionListener(private val ref: WeakReference<StationsFragment>) : MyMediaBrowserConnection.ConnectionListener {
        override fun onConnected(controller: MediaControllerCompat) {
            ref.get()?.updatePlaying(controller)
        }

        override fun onDisconnected() {
            ref.get()?.updatePlaying(null)
        }
    }

    /** Moves the playing mark as the session's state and station change. */
    class DataListener(private val ref: WeakReference<StationsFragment>) : MyMediaBrowserConnection.DataListener {
        /**
         * The state argument is not used. The controller is queried again so that the play flag
         * and the media id are updated together.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            val fragment = ref.get() ?: return
            fragment.updatePlaying(fragment.mediaBrowserConnection.mediaController)
        }

        /**
         * The metadata argument is not used either. A station change re-reads the full controller
         * state, just as the playback callback does.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            val fragment = ref.get() ?: return
            fragment.updatePlaying(fragment.mediaBrowserConnection.mediaController)
        }
    }

}
