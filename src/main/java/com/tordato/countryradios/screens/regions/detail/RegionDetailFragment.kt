/*
 * Shows the radios of one region, identified by the id and name passed as navigation arguments.
 * onViewCreated reads the arguments and creates the CastManager. It then wires the back, search
 * and list-format buttons, builds the adapter and attaches the view model observer before it
 * requests that region's radios. onStart and onStop pair up three registrations: the cast
 * connection, a receiver for two event actions, and the billing listener. onStop undoes them in
 * reverse order, so they are live only while the fragment is started.
 */
package com.tordato.countryradios.screens.regions.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.d0
import androidx.compose.runtime.j2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.n
import com.garlano.coreprovider.billing.BillingListenerRegistry
import com.garlano.ituner.BillingStatusListener
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.ViewedRegionDetail
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.ListTypeSelectedListener
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.repositories.UserDataSorter
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.databinding.CrFragmentRegionDetailBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.podcasts.MediaSessionCallback
import com.tordato.countryradios.screens.regions.inject
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference

class RegionDetailFragment : Fragment() {
    var binding: CrFragmentRegionDetailBinding by com.bumptech.glide.c.y(this)

    /**
     * Null until the arguments are read; if there are none, loadRadios does nothing and the list
     * stays empty.
     */
    @JvmField var regionId: Long? = null
    private var regionName: String? = null

    var adapter: HomeTabItemAdapter? = null

    val analyticsManager by lazy { inject<AnalyticsDispatcher>() }

    @JvmField
    val sessionManager = lazy { UserContentUseCase(UserDataSorter(), analyticsManager) }

    private val viewModel: RegionDetailViewModel by viewModels { com.tordato.countryradios.screens.locals.LocalsViewModelFactory(androidx.appcompat.app.h0(com.garlano.ituner.usecases.location.LocationUseCase.instance), 2) as androidx.lifecycle.ViewModelProvider.Factory }

    /**
     * Assigned in onViewCreated, which runs before onStart, so connect() finds it set; any earlier
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var castManager: CastManager
    @JvmField var mediaSession: MediaId? = null

    private val billingManager by lazy { inject<BillingListenerRegistry>() }
    private val billingListener = BillingStatusListener(this, 9)

    private val backPressedCallback = d0(this, 18)

    @JvmField var refreshPending: Boolean = false

    /**
     * The result sets both the format toggle and the adapter's grid mode in onViewCreated, so the
     * two start out in agreement.
     */
    private fun isGridLayout(): Boolean {
        return _COROUTINE.a.m(requireActivity().application, R.string.pref_key_best_list_is_grid, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CrFragmentRegionDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        castManager.connect()
        // Listens for the two action strings only while the fragment is started; the same receiver
        // object is unregistered in onStop.
        EventsHelper.registerReceiver(requireContext(), backPressedCallback, "com.garlano.mytuner.events.USER_SELECTED_UPDATE", "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED")
        billingManager.addListener(billingListener)
    }

    /**
     * Tears down in the reverse order of onStart: billing listener, then receiver, then cast
     * connection.
     */
    override fun onStop() {
        super.onStop()
        billingManager.removeListener(billingListener)
        EventsHelper.unregisterReceiver(requireContext(), backPressedCallback)
        castManager.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, regionId and regionName stay null, so the title shows empty text and
        // no radios are requested.
        arguments?.also {
            val args = RegionDetailFragmentArgs.fromBundle(it)
            regionId = args.argRegionId
            regionName = args.argRegionName
        }

        // A new CastManager is built for each view, holding the application context. Its callbacks
        // reach the fragment only through WeakReference, so they do not keep a destroyed fragment
        // alive.
        castManager = CastManager(view.context.applicationContext).also {
            it.mediaCallbackHost = MediaSessionCallback(1, WeakReference(this@RegionDetailFragment))
        }
        val casting = MediaCallbackRelay(WeakReference(this@RegionDetailFragment), 8)
        castManager.addConnection(casting)

        binding.ibBack.setOnClickListener(RegionDetailClickListener(this, 0))

        binding.listTitle.text = regionName
        binding.ibSearch.setOnClickListener(RegionDetailClickListener(this, 1))

        binding.ibListFormat.setOnListTypeSelected(ListTypeSelectedListener(this, 7))

        // The adapter field is set to null through the lambda registered here, and item clicks are
        // routed to an object holding this fragment.
        adapter = com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter(requireContext(), binding.rvRadiosList).also { adapter ->
            com.bumptech.glide.c.t(this@RegionDetailFragment) { this@RegionDetailFragment.adapter = null }
            adapter.itemClickListener = com.airbnb.lottie.network.b(this@RegionDetailFragment, 24)
        }
        binding.rvRadiosList.setHasFixedSize(false)

        val isGridLayout = isGridLayout()
        // The toggle is drawn without animation on first bind, because this is the stored state
        // being restored rather than a user change.
        binding.ibListFormat.setGridSelected(isGridLayout, animate = false)
        adapter?.isGridModeEnabled = isGridLayout

        val context = requireContext()
        // Bound to viewLifecycleOwner, so state updates stop once the view is destroyed; it is
        // attached before loadRadios so the first result is not missed.
        viewModel.publicState.observe(viewLifecycleOwner, n(13, j2(9, this, context)))

        loadRadios()

        analyticsManager.dispatchEvent(ViewedRegionDetail)
    }

    /**
     * Public, so it can be called again to reload the radios; it returns early while regionId is
     * null.
     */
    fun loadRadios() {
        val regionId = regionId ?: return
        viewModel.loadRegionRadios(regionId)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(RegionDetailFragment::binding)
    }
}
