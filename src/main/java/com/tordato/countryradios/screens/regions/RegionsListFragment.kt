/*
 * Shows a vertical list of regions and subscribes to the region view model's public state once the
 * view exists and the host activity is at least created. The subscription can start from
 * onViewCreated or from the activity's onStart, and the observing flag keeps it to one per view.
 * An activity lifecycle observer is added in onAttach and removed in onDetach. The header is bound
 * with navigation, analytics and the activity-scoped main view model, and a viewed event is sent
 * on each resume.
 */
package com.tordato.countryradios.screens.regions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.h0
import androidx.compose.runtime.h2
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.n
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.ViewedRegionList
import com.tordato.countryradios.databinding.CrFragmentRegionsListBinding
import com.tordato.countryradios.screens.common.adapters.MarginItemDecoration
import com.tordato.countryradios.screens.main.MainViewModel

class RegionsListFragment : Fragment() {
    private var binding: CrFragmentRegionsListBinding by com.bumptech.glide.c.y(this)

    /**
     * Lazy, so injection happens on first use in onViewCreated or onResume.
     */
    private val analyticsManager by lazy { inject<AnalyticsDispatcher>() }

    private val gamesManager by lazy { inject<GamesApiHolder>() }

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared with the host activity.
     */
    private val regionsViewModel: RegionsViewModel by viewModels { com.tordato.countryradios.screens.player.DependencyProvider(12).invoke() as ViewModelProvider.Factory }

    var adapter: RegionsAdapter? = null

    /**
     * Set when publicState gets an observer and cleared by the callback registered right after, so
     * the next view can subscribe again.
     */
    private var observing = false

    private var activityObserver: DefaultLifecycleObserver? = null

    /**
     * Whichever caller runs first with a view subscribes, and the other returns. If the activity
     * starts before the view exists, view is null and the call is skipped, so onViewCreated
     * subscribes instead.
     */
    fun observeRegions() {
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            && view != null && !observing) {
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
            regionsViewModel.publicState.observe(viewLifecycleOwner, n(12, h2(this, 26)))
            observing = true
            com.bumptech.glide.c.t(this) { observing = false }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityLifecycle = requireActivity().lifecycle
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                observeRegions()
            }
        }
        // Kept so onDetach removes this same instance and the activity holds no observer for a
        // detached fragment.
        activityObserver = observer
        activityLifecycle.addObserver(observer)
    }

    override fun onDetach() {
        // The activity may already be null here, so the safe calls skip removal.
        activityObserver?.let { activity?.lifecycle?.removeObserver(it) }
        activityObserver = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container, because the fragment manager adds the root view itself.
        binding = CrFragmentRegionsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.dispatchEvent(ViewedRegionList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navHost = findNavController()

        com.tordato.countryradios.base.customviews.bindDynamicHeader(binding.dynamicHeader, requireActivity().application, false, navHost, gamesManager, analyticsManager, mainViewModel)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        adapter = RegionsAdapter().apply {
            // Starts empty until the first state arrives.
            items = emptyList<Any>()
            com.bumptech.glide.c.t(this@RegionsListFragment) { this@RegionsListFragment.adapter = null }
            host = h0(this@RegionsListFragment)
        }
        binding.regionsList.layoutManager = layoutManager
        binding.regionsList.adapter = adapter
        binding.regionsList.setHasFixedSize(true)
        binding.regionsList.addItemDecoration(MarginItemDecoration(binding.regionsList.context))

        // Covers the case where the activity had already started before this view was created.
        observeRegions()
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(RegionsListFragment::binding)
    }
}
