/*
 * Shows the world screen: a grid list combining WorldCategoryAdapter and HomeTabItemAdapter in one
 * RecyclerView under a dynamic header. It uses a MainViewModel shared through the host activity
 * and a WorldPlayablesViewModel whose stations feed the list. onCreateView builds the view binding
 * by hand and stores it in requestManager, and the binding getter reads it back from there.
 * onViewCreated wires the adapters, the layout, the cast manager and the stations observer.
 * onStart and onStop then connect and disconnect that cast manager and add and remove the update
 * receiver and billing listener in pairs, so onViewCreated must run before onStart.
 */
package com.tordato.countryradios.screens.world

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.d0
import androidx.compose.runtime.h2
import androidx.compose.runtime.j2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.n
import androidx.recyclerview.widget.RecyclerView
import com.garlano.coreprovider.billing.BillingListenerRegistry
import com.garlano.gamesapi.GamesApiHolder
import com.garlano.ituner.ActivityPoster
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.ViewedWorldMainTop
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytunerlib.callbacks.ThunkFunction
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager
import com.tordato.countryradios.databinding.CrFragmentWorldPlayablesBinding
import com.tordato.countryradios.screens.buypremium.ViewModelLambda
import com.tordato.countryradios.screens.common.adapters.MarginItemDecoration
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.player.DependencyProvider
import com.tordato.countryradios.screens.podcasts.MediaSessionCallback
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference

class WorldPlayablesFragment : Fragment() {
	/**
	 * Casts whatever requestManager currently holds, so it is only usable once onCreateView has
	 * set target.
	 */
	val binding: CrFragmentWorldPlayablesBinding
		get() = requestManager.requireBinding() as CrFragmentWorldPlayablesBinding

	/**
	 * Both managers are read from the application singleton when the fragment is constructed, so
	 * the application instance must already be set up; billingRegistry is used only in onStart and
	 * onStop.
	 */
	@JvmField
	val analytics: AnalyticsDispatcher = ObfuscatedApplicationBase.instance.analyticsManager
	val billingRegistry: BillingListenerRegistry = ObfuscatedApplicationBase.instance.billingManager
	/**
	 * Resolved on first use in onViewCreated, where the value is cast to GamesApiHolder.
	 */
	val gamesApiLazy = lazy(DependencyProvider(21))
	val requestManager = com.bumptech.glide.c.y<androidx.viewbinding.ViewBinding>(this)

	/**
	 * Store, factory and creation extras all come from the host activity (ids 0, 2 and 1 of
	 * WorldPlayablesFragmentViewModelLambda), so this MainViewModel belongs to the activity and is
	 * shared with other fragments that scope it the same way.
	 */
	@Suppress("UNCHECKED_CAST")
	val mainViewModel = ViewModelLazy(
		MainViewModel::class,
		WorldPlayablesFragmentViewModelLambda(this, 0) as () -> ViewModelStore,
		WorldPlayablesFragmentViewModelLambda(this, 2) as () -> ViewModelProvider.Factory,
		WorldPlayablesFragmentViewModelLambda(this, 1) as () -> CreationExtras
	)

	// View model owned by the fragment itself, resolved lazily through the owner
	@Suppress("UNCHECKED_CAST")
	val playablesViewModel = run {
		// Id 3 of WorldPlayablesFragmentViewModelLambda falls into its else branch and returns
		// this fragment, which is the owner wrapped by ownerLazy.
		val viewModelFactory = WorldPlayablesLambda(this, 1)
		val ownerLazy = io.bidmachine.media3.common.audio.b.F(
			LazyThreadSafetyMode.NONE,
			ThunkFunction(WorldPlayablesFragmentViewModelLambda(this, 3), 27)
		) as Lazy<androidx.lifecycle.ViewModelStoreOwner>
		ViewModelLazy(
			WorldPlayablesViewModel::class,
			ViewModelLambda(ownerLazy, 26) as () -> ViewModelStore,
			viewModelFactory as () -> ViewModelProvider.Factory,
			ViewModelLambda(ownerLazy, 27) as () -> CreationExtras
		)
	}

	/**
	 * Registered with billingRegistry only between onStart and onStop.
	 */
	val billingCallback = ActivityPoster(this, 11)

	@JvmField
	var stationsAdapter: HomeTabItemAdapter? = null
	/**
	 * Created in onViewCreated and dereferenced with !! in onStart and onStop, which the fragment
	 * lifecycle calls after onViewCreated.
	 */
	var castPlayer: CastManager? = null

	var sessionMapping : MediaId? = null

	var isRefreshPending = false

	/**
	 * Registered for the two event actions in onStart and unregistered in onStop.
	 */
	val updateReceiver = d0(this, 20)


	/**
	 * Looks up each required child in order, setting missingViewId before each lookup, so a
	 * failure reports the first absent view. For example, if dynamic_header and pb_loading exist
	 * but rv_list does not, the exception names rv_list.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val rootView = inflater.inflate(R.layout.cr_fragment_world_playables, container, false)
		var missingViewId = R.id.dynamic_header
		val dynamicHeader = com.facebook.appevents.ml.i.l(R.id.dynamic_header, rootView) as MainActivityDynamicHeader?
		if (dynamicHeader != null) {
			missingViewId = R.id.pb_loading
			val pbLoading = com.facebook.appevents.ml.i.l(R.id.pb_loading, rootView) as ProgressBar?
			if (pbLoading != null) {
				missingViewId = R.id.rv_list
				val rvList = com.facebook.appevents.ml.i.l(R.id.rv_list, rootView) as RecyclerView?
				if (rvList != null) {
					missingViewId = R.id.tv_empty
					val tvEmpty = com.facebook.appevents.ml.i.l(R.id.tv_empty, rootView) as TextView?
					if (tvEmpty != null) {
						val binding = CrFragmentWorldPlayablesBinding(
							rootView as ConstraintLayout,
							dynamicHeader,
							pbLoading,
							rvList,
							tvEmpty
						)
						// Stored before returning so the binding getter, used on the next line and
						// later in onViewCreated, can find it.
						requestManager.target = binding

						return this.binding.root
					}
				}
			}
		}
		val resourceName = rootView.resources.getResourceName(missingViewId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun onResume() {
		super.onResume()

		// Sent on every resume, so coming back to this screen logs the view again.
		analytics.dispatchEvent(ViewedWorldMainTop)
	}

	override fun onStart() {
		super.onStart()
		// The connection, receiver and listener set up here are each undone in onStop, so they are
		// live only while the fragment is started.
		castPlayer!!.connect()
		EventsHelper.registerReceiver(
			requireContext(),
			updateReceiver,
			"com.garlano.mytuner.events.USER_SELECTED_UPDATE",
			"com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
		)

		billingRegistry.addListener(billingCallback)
	}

	override fun onStop() {
		super.onStop()
		castPlayer!!.disconnect()

		EventsHelper.unregisterReceiver(requireContext(), updateReceiver)

		billingRegistry.removeListener(billingCallback)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val navController = androidx.media3.common.audio.b.i(this)
		com.tordato.countryradios.base.customviews.bindDynamicHeader(
			binding.dynamicHeader,
			requireActivity().application,
			true,
			navController,
			gamesApiLazy.value as GamesApiHolder,
			analytics,
			mainViewModel.value
		)

		val categoriesAdapter = WorldCategoryAdapter(h2(this, 28))

		// Stations
		val context = requireContext()
		// Throws if remoteConfig is not yet set; its spanCount feeds both the adapter and the grid
		// layout manager, so their column counts agree.
		val remoteConfig = CountryRadiosApplication.instance.remoteConfig!!
		val tabAdapter = HomeTabItemAdapter(
			layoutInflater,
			io.ktor.http.cio.i.l(
				context,
				R.drawable.mytuner_vec_placeholder_stations
			),
			remoteConfig.spanCount,
			remoteConfig.secondaryAdapter,
			remoteConfig.tertiaryAdapter,
			remoteConfig.primaryAdapter
		)
		stationsAdapter = tabAdapter
		tabAdapter.itemClickListener = com.airbnb.lottie.network.b(this, 25)

		val concatAdapter = androidx.recyclerview.widget.d()
		val layoutManager = WrapContentGridLayoutManager(remoteConfig.spanCount)
		val spanLookup = WorldSpanSizeLookup(concatAdapter,
			layoutManager, tabAdapter, context)
		// Wraps WorldSpanSizeLookup in a GridLayoutManager.SpanSizeLookup so each position's width
		// in columns is taken from it.
		layoutManager.spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
			override fun getSpanSize(position: Int): Int = spanLookup.D(position)
		}

		val recyclerView = binding.rvList
		recyclerView.addItemDecoration(MarginItemDecoration(context))
		// A fixed size lets RecyclerView skip re-measuring itself when adapter contents change,
		// and the cache keeps up to 30 off-screen item views that can be reused without rebinding.
		recyclerView.setHasFixedSize(true)
		recyclerView.setItemViewCacheSize(30)

		if (stationsAdapter != null) {
			val isGridMode = _COROUTINE.a.m(
				getContext(),
				R.string.pref_key_best_list_is_grid, true
			)
			stationsAdapter!!.isGridModeEnabled = isGridMode

			stationsAdapter!!.refreshLayoutForNativeAds(requireContext())
		}

		com.bumptech.glide.c.t(this, WorldPlayablesLambda(this, 0))

		// Both adapters go into one concat adapter, categoriesAdapter first, which is then set on
		// rvList together with the grid layout manager.
		concatAdapter.a(categoriesAdapter)
		concatAdapter.a(tabAdapter)
		binding.rvList.setAdapter(concatAdapter)
		binding.rvList.setLayoutManager(layoutManager)


		// The cast callbacks reach the fragment only through a WeakReference, so they do not keep
		// it reachable on their own; each time the view is created, a new CastManager replaces
		// castPlayer.
		val ref = WeakReference<Fragment?>(this)
		val castManager = CastManager(requireContext())
		castManager.sessionCallback = MediaSessionCallback(2, ref)
		castManager.addCallback(MediaCallbackRelay(ref, 10))
		castPlayer = castManager

		val context2 = requireContext()
		// Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
		// the view is destroyed and a recreated view registers a new one.
		playablesViewModel.value.stations.observe(viewLifecycleOwner, n(14, j2(10, this, context2)))
	}

	/**
	 * Both arrays hold the same reference to the binding property.
	 */
	companion object {
		@JvmField
		val delegatedProperties: Array<KProperty<*>> = arrayOf(WorldPlayablesFragment::binding)

		@JvmField
		val bindingProperties: Array<KProperty<*>> = arrayOf(WorldPlayablesFragment::binding)
	}
}
