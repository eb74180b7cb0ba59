/*
 * Lists the world radios of the country and/or genre passed in the arguments. onViewCreated builds
 * the adapter on the list and sets up a CastManager whose callbacks hold the fragment only weakly.
 * It then observes the view model's state for the view's lifetime and calls reloadData, which
 * reads the optional ids and starts FilterListViewModel.load. onStart and onStop pair the cast
 * connection with the billing listener, so both are live only while the fragment is started.
 */
package com.tordato.countryradios.screens.world.filterlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.h0
import androidx.compose.runtime.j2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.n
import androidx.recyclerview.widget.RecyclerView
import com.garlano.coreprovider.billing.BillingListenerRegistry
import com.garlano.ituner.ActivityPoster
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.mytunerlib.callbacks.ThunkFunction
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.countryradios.screens.buypremium.ViewModelLambda
import com.tordato.countryradios.screens.home.nearme.MediaConnectionCallback
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import com.tordato.countryradios.screens.locals.LocalsViewModelFactory
import com.tordato.countryradios.screens.player.DependencyProvider
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * The world radios of one country and/or genre (arguments argCountryId, argGenreId): a list that
 * follows the view model's state (j2 kind 11) and marks the playing radio.
 */
class WorldPlayablesFilterListFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeTabItemBinding

    @JvmField
    var adapter: HomeTabItemAdapter? = null

    /** Whether playback is active (written by the cast callbacks). */
    @JvmField
    var isLoaded = false

    /** The media id the session plays. */
    @JvmField
    var sessionMapping: MediaId? = null

    @JvmField
    val analyticsManagerLazy = lazy(DependencyProvider(28))
    private val billingLazy = lazy(DependencyProvider(29))

    /** Added in onStart, removed in onStop: a purchase reloads the list. */
    private val billingListener = ActivityPoster(this, 12)
    private var castManager: CastManager? = null

    @Suppress("UNCHECKED_CAST")
    val viewModel = run {
        // NONE does no locking, so this owner must be read from one thread only, the main thread
        // that the lifecycle calls run on.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ThunkFunction(this, 28)) as Lazy<ViewModelStoreOwner>
        // The store and the creation extras both come from the same lazy owner; the factory lambda
        // runs only when the view model is first created.
        ViewModelLazy(
            FilterListViewModel::class,
            ViewModelLambda(ownerLazy, 28) as () -> ViewModelStore,
            { LocalsViewModelFactory(h0(LocationUseCase.instance), 5) as ViewModelProvider.Factory },
            ViewModelLambda(ownerLazy, 27) as () -> CreationExtras
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeTabItemBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        adapter = bindHomeTabItemAdapter(context, binding.listView as RecyclerView).also {
            it.isGridModeEnabled = _COROUTINE.a.m(context, R.string.pref_key_best_list_is_grid, true)
        }
        com.bumptech.glide.c.t(this) { adapter = null }

        // Weak so that the callbacks the CastManager keeps do not hold the fragment alive after it
        // is gone.
        val ref = WeakReference<Fragment?>(this)
        castManager = CastManager(context).also {
            it.sessionCallback = MediaConnectionCallback(1, ref)
            it.addCallback(MediaCallbackRelay(ref, 11))
        }

        // Tied to viewLifecycleOwner so that delivery stops with the view; it is registered before
        // reloadData so the load's states reach the list.
        viewModel.value.state.observe(viewLifecycleOwner, n(11, j2(11, this, context)))
        reloadData()
    }

    override fun onStart() {
        super.onStart()
        // The ?. skips this when onViewCreated has not run and castManager is still null.
        castManager?.connect()
        (billingLazy.value as BillingListenerRegistry).addListener(billingListener)
    }

    override fun onStop() {
        super.onStop()
        castManager?.disconnect()
        (billingLazy.value as BillingListenerRegistry).removeListener(billingListener)
    }

    /** Loads the list again for the country and genre of the arguments. */
    fun reloadData() {
        val args = arguments
        // Bundle.getLong gives 0 for a missing key, so the containsKey check keeps an absent
        // argument as null, which leaves that filter out. For example, with only argGenreId = 5
        // the load gets countryId null and genreId 5.
        val countryId = args?.takeIf { it.containsKey("argCountryId") }?.getLong("argCountryId")
        val genreId = args?.takeIf { it.containsKey("argGenreId") }?.getLong("argGenreId")
        viewModel.value.load(countryId, genreId)
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(WorldPlayablesFilterListFragment::viewModel)
    }
}
