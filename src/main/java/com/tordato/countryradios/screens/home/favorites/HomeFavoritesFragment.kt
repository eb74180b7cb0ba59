/*
 * Shows a list of items in a RecyclerView fed by HomeFavoritesViewModel. It reloads the list when
 * user selection or list presentation broadcasts arrive, and redraws it when a purchase completes.
 * onViewCreated sets up the adapter, observes the view model and creates the media browser
 * connection. onStart connects that connection and registers the broadcast receiver and the
 * purchase listener, and onStop undoes all three, so they are active only while the fragment is
 * started. Media session callbacks reach the fragment through weak references and record the
 * current media id and whether playback is running.
 */
package com.tordato.countryradios.screens.home.favorites

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.android.getStrong
import com.garlano.android.getWeak
import com.garlano.coreprovider.billing.BillingModule
import com.garlano.coreprovider.billing.model.AppSkuPrice
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.databinding.CrRegionsItemBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.radios.egypt.R
import timber.log.Timber
import java.lang.ref.WeakReference

class HomeFavoritesFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * does not keep the old view hierarchy.
     */
    private var binding: CrRegionsItemBinding? = null

    /**
     * Scoped to this fragment, unlike activityViewModel below, which is shared with the hosting
     * activity.
     */
    private val viewModel: HomeFavoritesViewModel by viewModels()
    private var itemsAdapter: HomeTabItemAdapter? = null
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    private val billingModule by lazy { ObfuscatedApplicationBase.getInstance().billingManager }
    /**
     * Both fields are written only by DataListener, from session metadata and playback state.
     */
    private var currentPlayable: MediaServiceMediaId? = null
    private var isPlaying = false
    private var mediaBrowserConnection: MyMediaBrowserConnection? = null

    private val purchaseListener = object : BillingModule.PurchaseListener {
        override fun onAppPurchased(price: AppSkuPrice, promo: Boolean) {
            // Posted to the main looper so the adapter refresh runs on the main thread, whatever
            // thread delivers the billing callback.
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                onPurchaseCompleted()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = CrRegionsItemBinding.`inflate$2`(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The connection is created in onViewCreated, which runs before onStart, so the safe call
        // normally finds it set.
        mediaBrowserConnection?.connect()
        // Listen for user selection and list presentation changes
        EventsHelper.registerReceiver(
            requireContext(),
            eventsReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
        )
        billingModule.addPurchaseListener(purchaseListener)
    }

    override fun onStop() {
        super.onStop()
        mediaBrowserConnection?.disconnect()
        // Each registration made in onStart is undone here, so broadcasts and purchases are
        // ignored while the fragment is stopped.
        EventsHelper.unregisterReceiver(requireContext(), eventsReceiver)
        billingModule.removePurchaseListener(purchaseListener)
    }

    private fun onPurchaseCompleted() {
        // Redraws every row rather than specific positions; the purchase callback carries only a
        // price and a promo flag.
        itemsAdapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding?.regionTitle as androidx.recyclerview.widget.RecyclerView?)?.apply {
            setHasFixedSize(true)
            // Keeps up to 30 off-screen item views bound, so scrolling back to them needs no
            // rebind.
            setItemViewCacheSize(30)

            val ctx = requireContext()
            itemsAdapter = bindHomeTabItemAdapter(ctx, this).apply {
                observeOnDestroyView {
                    adapter = null
                }
                // The adapter's listener class, id 4: a tap plays the item, a long press reorders.
                onItemActionListener = com.tordato.countryradios.screens.podcasts.HomeTabItemActionListener(4, this@HomeFavoritesFragment)
            }
            itemsAdapter?.apply {
                // Grid mode is on when the preference has never been set.
                isGridModeEnabled = PreferencesHelpers.getBooleanSetting(
                    context,
                    R.string.pref_key_best_list_is_grid,
                    true
                )
                refreshLayoutForNativeAds(requireContext())
            }
        }

        // The context is taken once here and reused by the observer for every update.
        val observerContext = requireContext()
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer { (it as? AppAsyncRequest.Success)?.let { r -> updateCountryStations(observerContext, r.data) } })

        // Listeners held by the connection get only a weak reference, so they do not keep the
        // fragment alive.
        val activityWeakRef = this.getWeak()
        mediaBrowserConnection = MyMediaBrowserConnection(requireContext(), MediaService2::class.java).also {
            it.setConnectionListener(ConnectionListener(activityWeakRef))
            it.addMediaControllerListener(DataListener(activityWeakRef))
        }
    }

    private val eventsReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            // Any received broadcast, whatever its action, triggers a full reload; the new list
            // arrives through the items observer set up in onViewCreated.
            viewModel.loadItems()
        }
    }

    private fun updateCountryStations(context: Context, items: List<*>) {
        Timber.d("HomeTab => # of items ${items.size}")
        itemsAdapter?.setItems(context, items)
    }

    @SuppressLint("RestrictedApi")
    private class ConnectionListener(
        private val activityWeakRef: WeakReference<HomeFavoritesFragment>
    ) : MyMediaBrowserConnection.ConnectionListener {
        override fun onConnected(controller: MediaControllerCompat) {
        }

        override fun onDisconnected() {
        }
    }

    private class DataListener(private val activityWeakRef: WeakReference<HomeFavoritesFragment>) :
        MyMediaBrowserConnection.DataListener {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // When getStrong yields null, the metadata update is dropped.
            activityWeakRef.getStrong()?.let { activity ->
                activity.currentPlayable = MediaServiceMediaId.fromMediaId(
                    metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            activityWeakRef.getStrong()?.let { activity ->
                activity.isPlaying = state?.state == PlaybackStateCompat.STATE_PLAYING
            }
        }
    }
}
