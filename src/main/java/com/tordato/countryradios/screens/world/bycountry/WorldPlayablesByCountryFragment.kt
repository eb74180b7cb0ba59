/*
 * Shows stations grouped by country under a title and dynamic header, using a MainViewModel scoped
 * to the host activity and a WorldPlayablesByCountryViewModel whose stations feed a
 * StationCountAdapter in a vertical list. onCreateView stores the binding in requestManager, and
 * the binding getter reads it back. observeStations starts observing stations; it may be called
 * more than once, but it attaches the observer only once, and only when a view exists and the
 * activity is at least CREATED.
 */
package com.tordato.countryradios.screens.world.bycountry

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.h2
import androidx.compose.runtime.y1
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.n
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.ViewedWorldByCountry
import com.garlano.ituner.media.service2.MediaServiceConnection
import com.tordato.countryradios.databinding.CrFragmentListWithStationsCountBinding
import com.tordato.countryradios.fragments.BackStackEntryViewModelStoreGetter
import com.tordato.countryradios.screens.common.adapters.MarginItemDecoration
import com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.player.DependencyProvider
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import com.tordato.radios.egypt.R

class WorldPlayablesByCountryFragment : Fragment() {
	val binding: CrFragmentListWithStationsCountBinding
		get() = requestManager.requireBinding() as CrFragmentListWithStationsCountBinding
	/**
	 * Both are resolved on first use: analytics in onResume and onViewCreated, the games API in
	 * onViewCreated.
	 */
	val analyticsLazy = lazy(DependencyProvider(22))
	val gamesApiLazy = lazy(DependencyProvider(23))
	val requestManager = com.bumptech.glide.c.y<androidx.viewbinding.ViewBinding>(this)

	/**
	 * Store, factory and extras come from the activity through
	 * WorldPlayablesByCountryViewModelLambda ids 0, 2 and 1; id 2 reaches that class's else
	 * branch, which returns the default factory.
	 */
	@Suppress("UNCHECKED_CAST")
	val mainViewModel = ViewModelLazy(
		MainViewModel::class,
		WorldPlayablesByCountryViewModelLambda(this, 0) as () -> ViewModelStore,
		WorldPlayablesByCountryViewModelLambda(this, 2) as () -> ViewModelProvider.Factory,
		WorldPlayablesByCountryViewModelLambda(this, 1) as () -> CreationExtras
	)

	// View model scoped to the owner supplied lazily by the selector
	@Suppress("UNCHECKED_CAST")
	val playablesViewModel = run {
		val viewModelFactory = DependencyProvider(24)
		val selectorLazy = lazy(y1(this, 7))
		ViewModelLazy(
			WorldPlayablesByCountryViewModel::class,
			BackStackEntryViewModelStoreGetter(selectorLazy, 12) as () -> ViewModelStore,
			viewModelFactory as () -> ViewModelProvider.Factory,
			BackStackEntryViewModelStoreGetter(selectorLazy, 13) as () -> CreationExtras
		)
	}

	@JvmField
	var simpleAdapter: StationCountAdapter? = null

	/**
	 * Set to true once observeStations registers the observer, so later calls skip registration.
	 */
	@JvmField
	var observerAttached = false


	/**
	 * Adds a FragmentStartObserver to the activity's lifecycle, not the fragment's, on every
	 * attach.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		val lifecycle = this.requireActivity().lifecycle
		lifecycle.addObserver(FragmentStartObserver(lifecycle, this, 4))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = CrFragmentListWithStationsCountBinding.inflate(inflater, container)
		requestManager.target = binding

		return this.binding.root
	}

	override fun onResume() {
		super.onResume()
		(analyticsLazy.value as AnalyticsDispatcher).dispatchEvent(ViewedWorldByCountry)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.tvTitle.text = getString(R.string.TRANS_MENU_ROW_STATIONS_COUNTRY)
		binding.btnAction.setOnClickListener(androidx.mediarouter.app.c(this, 16))

		val navController = androidx.media3.common.audio.b.i(this)
		com.tordato.countryradios.base.customviews.bindDynamicHeader(
			binding.dynamicHeader,
			requireActivity().application,
			false,
			navController,
			gamesApiLazy.value as GamesApiHolder,
			analyticsLazy.value as AnalyticsDispatcher,
			mainViewModel.value
		)

		simpleAdapter = StationCountAdapter(MediaServiceConnection(this, 9))

		com.bumptech.glide.c.t(this, WorldPlayablesByCountryLambda(this, 0))
		// Vertical list, not reversed, laid out from the top.
		binding.rvList.setLayoutManager(LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false))
		binding.rvList.setAdapter(simpleAdapter)
		binding.rvList.setHasFixedSize(true)
		binding.rvList.addItemDecoration(MarginItemDecoration(binding.root.getContext()))
		observeStations()
	}

	/**
	 * Needs all three conditions: the activity lifecycle at least CREATED, a view present
	 * (viewLifecycleOwner throws without one), and no observer attached yet. For example, a call
	 * made before onCreateView returns finds getView() null and does nothing.
	 */
	fun observeStations() {
		if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
			&& getView() != null
			&& !observerAttached
		) {
			playablesViewModel.value.stations
				.observe(viewLifecycleOwner, n(
					15,
					h2(
						this,
						29
					)
				))

			observerAttached = true

			com.bumptech.glide.c.t(
				this,
				WorldPlayablesByCountryLambda(this, 1)
			)
		}
	}

	companion object {
		@JvmField
		val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(WorldPlayablesByCountryFragment::binding)
	}
}
