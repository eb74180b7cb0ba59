/*
 * Shows the podcast list inside a parent fragment, sharing PodcastsViewModel with that parent and
 * MainViewModel with the activity. Observation of the podcasts starts in observePodcasts, which is
 * called from onViewCreated and from an activity ON_CREATE observer added in onAttach. The
 * observing flag limits this to one observer per view. Each emission hides the spinner, shows or
 * hides the empty message and hands the items to the list adapter. While started, a receiver
 * reapplies the grid or list mode when selection or presentation-type broadcasts arrive, and a
 * billing listener is registered.
 */
package com.tordato.countryradios.screens.podcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.garlano.coreprovider.billing.BillingListenerRegistry
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.databinding.CrFragmentPodcastsBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.egypt.R

class PodcastsFragment : Fragment() {

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoping the view model to the parent fragment lets the loaded list outlive this fragment's
     * view, and any other fragment using the same owner shares it.
     */
    val podcastsViewModel: PodcastsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { PodcastsViewModel.Factory() }
    )
    private var viewBinding: CrFragmentPodcastsBinding by com.bumptech.glide.c.y(this)
    @JvmField val analytics = lazy { AnalyticsDispatcher.getInstance() }
    private val gamesApi by lazy { GamesApiHolder.getInstance() }
    private val billingManager: BillingListenerRegistry by lazy { com.garlano.ituner.ObfuscatedApplicationBase.instance.billingManager }
    private val lazyDataSource by lazy { mainViewModel.selectedTabItemRecycler }
    @JvmField var listAdapter: HomeTabItemAdapter? = null

    /**
     * Prevents a second observer from being attached to the same view's lifecycle when
     * observePodcasts runs from both onViewCreated and the ON_CREATE callback.
     */
    @JvmField var observing = false

    private val billingListener = com.garlano.ituner.ActivityPoster(this, 7)

    // Re-applies the list presentation when favorites or the grid/list preference change
    private val userSelectedReceiver = object : BroadcastReceiver() {
        // Does nothing before onViewCreated has created the adapter.
        override fun onReceive(context: Context, intent: Intent) {
            listAdapter?.let {
                it.isGridModeEnabled = _COROUTINE.a.m(context, R.string.pref_key_best_list_is_grid, true)
                it.refreshLayoutForNativeAds(context)
            }
        }
    }

    /**
     * Does nothing unless the activity is at least CREATED, a view exists and no observer is
     * attached yet. If the activity is already created at attach time, the ON_CREATE callback
     * fires while the view is still null, so the call from onViewCreated is the one that starts
     * observing.
     */
    fun observePodcasts() {
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
            view != null && !observing
        ) {
            // Tied to viewLifecycleOwner, so the observer is removed with the view and never
            // touches a destroyed binding.
            podcastsViewModel.podcasts.observe(viewLifecycleOwner) { podcasts ->
                viewBinding.pbLoading.visibility = View.GONE
                viewBinding.tvEmpty.visibility = if (podcasts.isNullOrEmpty()) View.VISIBLE else View.GONE
                listAdapter?.setItems(requireContext(), podcasts)
            }
            observing = true
            // When this view goes, observing is cleared, so the next view observes again.
            com.bumptech.glide.c.t(this, PodcastsLazyInitializer(this, 1))
            // The list loads as soon as it is observed.
            podcastsViewModel.loadPodcasts()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityLifecycle = requireActivity().lifecycle
        // An observer added to a lifecycle gets the events up to that lifecycle's current state,
        // so ON_CREATE is delivered even when the activity is already past it.
        activityLifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing itself makes this callback run at most once per attach.
                    activityLifecycle.removeObserver(this)
                    observePodcasts()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = CrFragmentPodcastsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()
        com.tordato.countryradios.base.customviews.bindDynamicHeader(
            viewBinding.dynamicHeader, requireActivity().application, true, navController,
            gamesApi, analytics.value, mainViewModel
        )

        listAdapter = com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter(requireContext(), viewBinding.rvPodcasts).apply {
            this.onItemActionListener = HomeTabItemActionListener(0, this@PodcastsFragment)
        }
        com.bumptech.glide.c.t(this, PodcastsLazyInitializer(this, 0))
        val rv = viewBinding.rvPodcasts
        with(rv) {
            setHasFixedSize(true)
            // Keeps up to 30 off-screen item views ready to reuse without rebinding.
            setItemViewCacheSize(30)
        }
        listAdapter?.let {
            it.isGridModeEnabled = _COROUTINE.a.m(context, R.string.pref_key_best_list_is_grid, true)
            it.refreshLayoutForNativeAds(requireContext())
        }

        // The spinner stays visible until the first emission from the podcasts observer hides it.
        viewBinding.pbLoading.visibility = View.VISIBLE
        observePodcasts()
    }

    override fun onStart() {
        super.onStart()
        // One receiver handles both actions, because favorite changes and grid or list preference
        // changes need the same refresh.
        EventsHelper.registerReceiver(
            requireContext(),
            userSelectedReceiver,
            "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
            "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
        )
        billingManager.addListener(billingListener)
    }

    /**
     * Mirrors onStart, so broadcasts and billing callbacks arrive only while the fragment is
     * started.
     */
    override fun onStop() {
        super.onStop()
        EventsHelper.unregisterReceiver(requireContext(), userSelectedReceiver)
        billingManager.removeListener(billingListener)
    }

    companion object
}
