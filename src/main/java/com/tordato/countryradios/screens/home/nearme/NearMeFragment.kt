/*
 * Shows radio stations near the user in a recycler list and steers the user toward granting
 * location access. Every reload goes through NearMeViewModel.loadItems with the current
 * coarse-location permission. Reloads happen when the view is created and when location or
 * user-selection broadcasts arrive. The observed uiState then switches between the progress bar,
 * the error group and the list. The remote-config popupLocation value picks the permission prompt:
 * 1 opens app settings after a refusal, 2 shows a snackbar over a list loaded without permission,
 * and 3 fetches location on resume after enough sessions. Receivers, the cast connection and the
 * billing listener live from onStart to onStop, and the binding lives from onCreateView to
 * onDestroyView.
 */
package com.tordato.countryradios.screens.home.nearme

import android.Manifest.permission
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.ituner.location.LocationHelper
import com.garlano.ituner.location.LocationWorker
import com.garlano.ituner.managers.analytics.events.PermissionLocationGrantedEvent
import com.garlano.ituner.managers.analytics.events.PermissionLocationRejectedEvent
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.CrFragmentNearMeBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.egypt.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class NearMeFragment : Fragment() {
    /**
     * Scoped to this fragment and built by its Factory; mainViewModel is instead shared with the
     * host activity.
     */
    val nearMeViewModel: NearMeViewModel by viewModels { NearMeViewModel.Factory }
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Lazy, so the app component is reached only on first use in onStart.
     */
    val billingLazy = lazy {
        CountryRadiosApplication.appComponent.billingManager
    }
    val remoteConfigLazy = lazy {
        CountryRadiosApplication.appComponent.remoteConfig
    }

    /**
     * Limits the onResume auto-fetch to at most once per start; onStop sets it back to true.
     */
    var shouldCheckLocation = true
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: CrFragmentNearMeBinding? = null
    @JvmField var snackbar: Snackbar? = null

    @JvmField var tabAdapter: HomeTabItemAdapter? = null

    /**
     * Written by the cast callbacks set up in onViewCreated.
     */
    var isPlaying = false
    var currentMediaId: MediaId? = null

    /** A purchase reloads the list (the billing registry's purchase callback for this screen). */
    val billingListener = com.garlano.ituner.ActivityPoster(this, 2)
    /**
     * Location and user-selection events both reload with the current permission, while a
     * presentation-type change only re-lays out the adapter. Broadcasts sent while the fragment is
     * stopped are not received.
     */
    val dataProviderListener: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_LOCATION_UPDATED -> nearMeViewModel.loadItems(hasLocationPermission())
                ACTION_LIST_PRESENTATION_TYPE_CHANGED -> tabAdapter?.updateOnBestListOptionsChange()
                ACTION_USER_SELECTED_UPDATE -> nearMeViewModel.loadItems(hasLocationPermission())
                else -> {}
            }
        }
    }

    // CAST
    var castManager: CastManager? = null

    /**
     * Checks only coarse location; the result is passed to every loadItems call in this fragment.
     */
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * With permission, the worker runs on the IO dispatcher using the context captured here, so
     * nothing calls requireContext from the background thread. Without permission, it asks the
     * user, and onRequestPermissionsResult handles the answer.
     */
    fun fetchLocation() {
        val context = requireContext()
        if (LocationHelper.hasLocationPermission(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                LocationWorker(context).start()
            }
        } else {
            requestPermissions(LocationHelper.locationPermissions, REQ_LOCATION_PERMISSION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CrFragmentNearMeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Results for any other request code are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQ_LOCATION_PERMISSION) {

            // Analytics
            LocationHelper.onPermissionsResult(requireActivity(), permissions, grantResults)
            val analyticsManager = CountryRadiosApplication.appComponent.analyticsManager
            val activity = requireActivity()
            val permissionMode = com.tordato.countryradios.remoteconfig.RemoteConfigManager.fetchLocationPopupSettings().popupLocation
            if (LocationHelper.hasLocationPermission(activity)) {
                // Location permission granted succesfully
                analyticsManager.dispatchEvent(PermissionLocationGrantedEvent(org.slf4j.helpers.h.B(permissionMode)))
            } else if (!LocationHelper.hasLocationPermission(activity)) {
                // A rejection is logged only if some permission can still show a rationale, which
                // means it was not permanently denied. The break keeps it to one event even if
                // several permissions qualify.
                for (locationPermission in LocationHelper.locationPermissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermission)) {
                        analyticsManager.dispatchEvent(PermissionLocationRejectedEvent(org.slf4j.helpers.h.B(permissionMode)))
                        break
                    }
                }
            }

            // Clearing the field after dismissing lets the observer's snackbar == null check allow
            // a new snackbar later.
            if (hasLocationPermission()) {
                snackbar?.dismiss()
                snackbar = null
            }
            if (!hasLocationPermission()) {
                val nearMeConfig = com.tordato.countryradios.remoteconfig.RemoteConfigManager.fetchLocationPopupSettings()
                // Mode 1 loads without location, then sends the user to this app's settings page
                // to grant access by hand.
                if (nearMeConfig.popupLocation == 1) {
                    nearMeViewModel.loadItems(false)

                    // Open settings
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Builds the "package:" URI that the app-details settings action needs.
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same button serves as "enable" and "refresh" depending on state, but it always
        // requests permissions.
        binding!!.btnFirstTime.setOnClickListener { requestPermissions(LocationHelper.locationPermissions, REQ_LOCATION_PERMISSION) }

        // RecyclerView
        binding!!.rvList.setHasFixedSize(true)
        // Keeps up to 30 off-screen item views alive instead of rebinding them.
        binding!!.rvList.setItemViewCacheSize(30)
        val context = requireContext()
        val adapter = com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter(context, binding!!.rvList)
        com.bumptech.glide.c.t(this) { nearMeViewModel.loadItems(hasLocationPermission()) }
        // Re-lays out through the tabAdapter field when the adapter reports that its ads changed.
        adapter.onAdsChangedListener = { tabAdapter?.refreshLayoutForNativeAds(requireContext()) }
        tabAdapter = adapter
        // With the view go the adapter (its ads released) and the snackbar shown over it.
        observeOnDestroyView { NearMeCleanupAction(this, 0).invoke() }
        observeOnDestroyView { NearMeCleanupAction(this, 2).invoke() }
        // Reads the grid/list preference, which defaults to grid when it is unset.
        adapter.isGridModeEnabled = _COROUTINE.a.m(getContext(), R.string.pref_key_best_list_is_grid, true)
        adapter.refreshLayoutForNativeAds(requireContext())
        // Tied to the view lifecycle, so the observer stops at onDestroyView.
        nearMeViewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                WaitingForLocationState -> {
                    binding?.pbLoading?.isVisible = true
                    binding?.groupErrorMessage?.isVisible = false
                }

                // Unlike WaitingForLocationState, this also sets the message text, although the
                // message group stays hidden.
                LoadingState -> {
                    binding?.tvMessage?.setText(R.string.error_loading_location)
                    binding?.pbLoading?.isVisible = true
                    binding?.groupErrorMessage?.isVisible = false
                }

                is FailedUnknownState -> {
                    // Shows the throwable's message, or the generic unknown-error text when it has
                    // none.
                    binding?.tvMessage?.text = state.throwable.message ?: getString(R.string.error_unknown)
                    binding?.pbLoading?.isVisible = false
                    binding?.groupErrorMessage?.isVisible = true
                    binding?.btnFirstTime?.setText(R.string.refresh)
                }

                RequestLocationPermissionsState -> {
                    binding?.tvMessage?.setText(R.string.location_permission_needed)
                    binding?.pbLoading?.isVisible = false
                    binding?.groupErrorMessage?.isVisible = true
                    binding?.btnFirstTime?.setText(R.string.enable)
                }

                is SuccessState -> {
                    // A null or empty list is shown as an error with a refresh button, and
                    // setItems is not called.
                    if (state.data.isNullOrEmpty()) {
                        binding?.tvMessage?.setText(R.string.error_no_stations_found)
                        binding?.pbLoading?.isVisible = false
                        binding?.groupErrorMessage?.isVisible = true
                        binding?.btnFirstTime?.setText(R.string.refresh)
                    } else {
                        tabAdapter!!.setItems(requireContext(), state.data)

                        val nearMeConfig = com.tordato.countryradios.remoteconfig.RemoteConfigManager.fetchLocationPopupSettings()
                        // Mode 2 only: after a load without permission, an indefinite snackbar
                        // appears unless one is already showing. Its action runs fetchLocation.
                        if (!state.hasPermission && snackbar == null && nearMeConfig.popupLocation == 2) {
                            snackbar = Snackbar.make(binding!!.snackbarRoot, R.string.error_ask_permission_again, Snackbar.LENGTH_INDEFINITE)
                                .setAction(R.string.enable) { fetchLocation() }
                                .also { it.show() }
                        }
                    }
                }

                else -> {}
            }
        }

        // Cast
        val manager = CastManager(requireContext())
        // The weak reference keeps the cast callbacks from holding the fragment alive.
        val reference = WeakReference(this)
        manager.onMediaChangedListener = { mediaId -> reference.get()?.currentMediaId = mediaId }
        manager.setPlaybackStateListener { playing -> reference.get()?.isPlaying = playing }
        castManager = manager
        // Initial load; later loads come from broadcasts, the callback above and permission
        // results.
        nearMeViewModel.loadItems(hasLocationPermission())
    }

    override fun onResume() {
        super.onResume()

        val nearMeConfig = com.tordato.countryradios.remoteconfig.RemoteConfigManager.fetchLocationPopupSettings()
        val usageTracker = CountryRadiosApplication.appComponent.usageTracker
        // Example: with showAtSession 3, a session count of 2 does nothing and a count of 3
        // fetches location. The flag then blocks further fetches until onStop.
        if (nearMeConfig.popupLocation == 3) {
            if (usageTracker.sessionsCount >= nearMeConfig.showAtSession && shouldCheckLocation) {
                fetchLocation()
                shouldCheckLocation = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // connect here is paired with disconnect in onStop.
        castManager?.connect()
        EventsHelper.registerReceiver(
            requireContext(),
            dataProviderListener,
            ACTION_USER_SELECTED_UPDATE,
            ACTION_LIST_PRESENTATION_TYPE_CHANGED,
            ACTION_LOCATION_UPDATED
        )
        billingLazy.value.addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        shouldCheckLocation = true
        castManager?.disconnect()
        EventsHelper.unregisterReceiver(requireContext(), dataProviderListener)
        billingLazy.value.removeListener(billingListener)
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise this fragment's own permission
         * request.
         */
        private const val REQ_LOCATION_PERMISSION = 30583
        private const val ACTION_USER_SELECTED_UPDATE = "com.garlano.mytuner.events.USER_SELECTED_UPDATE"
        private const val ACTION_LIST_PRESENTATION_TYPE_CHANGED = "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        private const val ACTION_LOCATION_UPDATED = "com.garlano.mytuner.location.LOCATION_UPDATED"
    }
}
