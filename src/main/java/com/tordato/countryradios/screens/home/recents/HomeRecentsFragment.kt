/*
 * Shows the recent-stations list in a RecyclerView, loads its rows from HomeRecentsViewModel and
 * sends each tap to playback, a favorite toggle or an options menu. The order of calls matters:
 * onCreateView sets binding, then onViewCreated builds the adapter and the media browser
 * connection, then onStart connects and registers the broadcast receiver and the purchase
 * listener, and onStop undoes those three. Two nested listeners hold the fragment only through a
 * WeakReference and copy the controller's playback state into currentPlayable and isPlaying.
 * Broadcasts either reload the items or switch grid mode, and a purchase rebuilds the native-ad
 * layout on the main thread.
 */
package com.tordato.countryradios.screens.home.recents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.garlano.android.getWeak
import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.coreprovider.billing.BillingModule
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.fullstory.FSWrapper
import com.garlano.fullstory.page.FSWrapperPage
import com.garlano.ituner.ObfuscatedApplicationBase as MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.adapters.ItemActionListener
import com.tordato.countryradios.base.adapters.ListAction
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.databinding.CrRegionsItemBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.radios.egypt.R
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import java.lang.ref.WeakReference

class HomeRecentsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses in onViewCreated depend on
     * onCreateView having run first.
     */
    var binding : CrRegionsItemBinding? = null

    /**
     * Created in onViewCreated; while it is still null, onPause and onResume report nothing.
     */
    private var fsPage : FSWrapperPage? = null

    /**
     * Built in onViewCreated and reset to null when the view is destroyed, so the receiver, the
     * observer and the purchase listener all reach it through ?. and do nothing when no view
     * exists.
     */
    @JvmField var itemsAdapter : HomeTabItemAdapter? = null

    val viewModel : HomeRecentsViewModel by viewModels()

    /**
     * Scoped to the host activity, so it outlives this fragment's view.
     */
    private val activityViewModel : MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Passes the container so the root gets layout params from the parent.
        binding = CrRegionsItemBinding.`inflate$2`(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the view hierarchy
        // until onCreateView runs again.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        if(fsPage!=null) {
            fsPage?.ended()
        }
    }

    override fun onResume() {
        super.onResume()

        if(fsPage!=null) {
            fsPage?.started()
        }
    }

    /**
     * Replaced on each onViewCreated; it is still null before the first view exists, so the
     * connect and disconnect calls in onStart and onStop are skipped then.
     */
    var mediaBrowserConnection: MyMediaBrowserConnection? = null
    /**
     * Both fields are written only by the nested listeners, through onCurrentPlayableChanged and
     * onIsPlayingChanged.
     */
    @JvmField var currentPlayable: MediaServiceMediaId? = null
    @JvmField var isPlaying: Boolean = false

    fun onCurrentPlayableChanged(currentMediaServiceId: MediaServiceMediaId?) {
        currentPlayable = currentMediaServiceId
    }

    fun onIsPlayingChanged(
        isPlaying: Boolean,
    ) {
        this.isPlaying = isPlaying
    }


    /**
     * Holds the fragment weakly so the connection does not keep it alive, and returns early once
     * it has been collected.
     */
    class ConnectionListener constructor(private val activityFw: WeakReference<HomeRecentsFragment>) :
        MyMediaBrowserConnection.ConnectionListener {
        override fun onConnected(controller: MediaControllerCompat) {
            val activity = activityFw.get() ?: return

            // The state is read through mediaBrowserConnection's controller, not the controller
            // argument; only STATE_PLAYING gives true, so paused, buffering or a null state all
            // give false.
            activity.onIsPlayingChanged(
                activity.mediaBrowserConnection!!.mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING,
            )
            // A missing metadata or description passes a null mediaId to fromMediaId.
            activity.onCurrentPlayableChanged(MediaServiceMediaId.fromMediaId(activity.mediaBrowserConnection!!.mediaController?.metadata?.description?.mediaId))

        }

        /**
         * Leaves currentPlayable and isPlaying at their last values after a disconnect.
         */
        override fun onDisconnected() {
        }
    }

    /**
     * Uses the same weak-reference pattern as ConnectionListener, and it too rereads the
     * controller instead of using the callback arguments.
     */
    class DataListener constructor(private val activityFw: WeakReference<HomeRecentsFragment>) :
        MyMediaBrowserConnection.DataListener {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            val activity = activityFw.get() ?: return

            activity.onCurrentPlayableChanged(MediaServiceMediaId.fromMediaId(activity.mediaBrowserConnection!!.mediaController?.metadata?.description?.mediaId))

        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            val activity = activityFw.get() ?: return

            activity.onIsPlayingChanged(
                activity.mediaBrowserConnection!!.mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING,
            )
        }

        /**
         * These callbacks are left empty; only metadata and playback state changes update the
         * fragment.
         */
        fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {

        }

        fun onQueueTitleChanged(title: CharSequence?) {

        }

        fun onRepeatModeChanged(repeatMode: Int) {

        }

        fun onShuffleModeChanged(shuffleMode: Int) {

        }

        fun onCaptioningEnabledChanged(enabled: Boolean) {

        }

        fun onExtrasChanged(extras: Bundle?) {

        }

        fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {

        }

    }

    /**
     * Each step here is undone in onStop, so broadcasts and purchases reach the fragment only
     * while it is started.
     */
    override fun onStart() {
        super.onStart()

        mediaBrowserConnection?.connect()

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

        mediaBrowserConnection?.disconnect()

        EventsHelper.unregisterReceiver(requireContext(), eventsReceiver)

        billingModule.removePurchaseListener(purchaseListener)
    }
    /**
     * USER_SELECTED_UPDATE reloads the list. LIST_PRESENTATION_TYPE_CHANGED rereads the grid
     * preference, which defaults to true, and rebuilds the layout, but only while an adapter
     * exists.
     */
    private val eventsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE" -> viewModel.loadItems()
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED" -> itemsAdapter?.let {
                    it.isGridModeEnabled = PreferencesHelpers.getBooleanSetting(context, R.string.pref_key_best_list_is_grid, true)
                    it.refreshLayoutForNativeAds(context)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page is only created here; onResume and onPause start and end it.
        fsPage = FSWrapper.page("Recent (national tab)")

        // BIND RECYCLERVIEW
                            (binding!!.regionTitle as androidx.recyclerview.widget.RecyclerView).setHasFixedSize(true)
                            (binding!!.regionTitle as androidx.recyclerview.widget.RecyclerView).setItemViewCacheSize(30)
                            // The RecyclerView is reached through binding.regionTitle. The fixed
                            // size and the cache of 30 views are set on it before the adapter is
                            // bound.
                            itemsAdapter = bindHomeTabItemAdapter(requireContext(), binding!!.regionTitle as androidx.recyclerview.widget.RecyclerView)
                        .apply {
                                // Clears the field when the view is destroyed, so no adapter stays
                                // tied to a dead RecyclerView.
                                this@HomeRecentsFragment.observeOnDestroyView { itemsAdapter = null }

                                // LIST ACTION
                                this.onItemActionListener = ItemActionListener { actionArgs ->
                                    val analyticsManager = MyApplication.instance.analyticsManager

                                    // A primary tap is logged first, even if a popup later blocks
                                    // playback.
                                    if (actionArgs.action === ListAction.PRIMARY_ACTION) {
                                        analyticsManager.logger.logEventRadioSelected(
                                            selectedRadio = actionArgs.data,
                                            actionLocation = AnalyticsManager2.EventValueAppContentType.TOP_RECENT
                                        )

                                        val popupBlockers = MyApplication.instance.popupBlockers
                                        var someBlockShowing = false
                                        // Stops at the first blocker that is showing a message; if
                                        // any blocker is showing one, the tap plays nothing.
                                        for (popupBlocker in popupBlockers) {
                                            if (popupBlocker.isShowingMessage) {
                                                someBlockShowing = true
                                                break
                                            }
                                        }
                                        // Playback goes through the activity-scoped MainViewModel
                                        // with the source "RECENTS"; actionArgs.item must be a
                                        // MediaItem or the cast throws.
                                        if (!someBlockShowing) {
                                            // The main screen plays what a list hands its view model.
                                            androidx.lifecycle.ViewModelProvider(requireActivity())
                                                .get(com.tordato.countryradios.screens.main.MainViewModel::class.java)
                                                .playMediaItem(actionArgs.item as com.garlano.mytuner.dataprovider.db.objects.MediaItem, "RECENTS")
                                        }
                                    }

                                    // actionArgs.extra becomes the action location, so it must be
                                    // a String or null.
                                    if (actionArgs.action === ListAction.FAVORITE_ACTION) {
                                        analyticsManager.logger.logEventFavoriteToggle(
                                            selectedValue = actionArgs.data,
                                            actionLocation = actionArgs.extra as String?
                                        )
                                        viewModel.toggleFavorite(actionArgs.data)
                                    }

                                    // Hands the item to the library handler's options menu, tagged
                                    // as TOP_RECENT.
                                    if (actionArgs.action === ListAction.ALTERNATIVE_ACTION) {
                                        MyApplication.instance
                                            .libraryHandler
                                            .requestOptionsMenu(
                                                actionArgs.data,
                                                AnalyticsManager2.EventValueAppContentType.TOP_RECENT,
                                                MyApplication.current().analyticsManager.logger
                                            )
                                    }
                                }

                                // UPDATE ISLIST AT STARTUP
                                this.isGridModeEnabled = PreferencesHelpers.getBooleanSetting(context, R.string.pref_key_best_list_is_grid, true)

                                // Runs after isGridModeEnabled is set, so the layout matches the
                                // stored mode from the first draw.
                                this.refreshLayoutForNativeAds(requireContext())
                            }

        // Captured once here and used by the failure toast.
        val context = requireContext()
        // Because it is bound to viewLifecycleOwner, updates stop with the view. Success replaces
        // the adapter's items, Failed shows the throwable's message, and all other states are
        // ignored.
        viewModel.items.observe(viewLifecycleOwner) { radios: AppAsyncRequest<List<UserSelectable>> ->
            when (radios) {
                is AppAsyncRequest.Success -> itemsAdapter?.setItems(requireContext(), radios.data)
                is AppAsyncRequest.Failed -> Toast.makeText(context, radios.throwable.message, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }

                        // Both listeners share this one weak handle to the fragment.
                        val weakContext = getWeak(this@HomeRecentsFragment)
                        // Only builds and wires the connection; it is connected in onStart, which
                        // runs after onViewCreated.
                        mediaBrowserConnection = MyMediaBrowserConnection(requireContext(), MediaService2::class.java).apply {
                            setConnectionListener(ConnectionListener(weakContext))
                            addMediaControllerListener(DataListener(weakContext))
                        }
    }

    private val purchaseListener: BillingModule.PurchaseListener = object : BillingModule.PurchaseListener {
        override fun onAppPurchased(
            originalPrice: AppSkuPrice,
            gracePeriod: Boolean,
        ) {
            // Posting to the main looper makes the adapter work run on the main thread whatever
            // thread the callback uses; a null context means the fragment is detached, so nothing
            // is done.
            Handler(Looper.getMainLooper()).post {
                val context = context ?: return@post
                itemsAdapter?.refreshLayoutForNativeAds(context)
            }
        }
    }
    /**
     * Looked up lazily from the application instance, the first time onStart adds the purchase
     * listener.
     */
    private val billingModule: com.garlano.coreprovider.billing.BillingListenerRegistry by lazy {
        ObfuscatedApplicationBase.instance.billingManager
    }
}
