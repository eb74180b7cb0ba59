/*
 * Shows the world's genres with their station counts in a vertical list. onCreateView inflates the
 * binding, and onViewCreated builds the adapter and the list and then calls c(). c() subscribes to
 * the view model's stations only once the activity is at least CREATED and a view exists, and the
 * observing flag keeps that subscription single across repeated calls. The view model is built
 * lazily in the fragment's own store with the factory that DependencyProvider(27) returns.
 */
package com.tordato.countryradios.screens.world.bygenre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.n
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.media.service2.MediaServiceConnection
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.countryradios.screens.common.adapters.MarginItemDecoration
import com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter
import com.tordato.countryradios.screens.player.DependencyProvider
import com.tordato.countryradios.screens.podcasts.FragmentStartObserver
import kotlin.reflect.KProperty

/**
 * The world's genres with their station counts, as WorldPlayablesByCountryFragment lists the
 * countries: the list follows the view model's state (WorldPlayablesGenreDispatcher 0).
 */
class WorldPlayablesByGenreFragment : Fragment() {
    val requestManager = com.bumptech.glide.c.y<androidx.viewbinding.ViewBinding>(this)
    /**
     * Reads back the binding that onCreateView stores in requestManager.target, so it can be used
     * only after that assignment.
     */
    val binding: HomeTabItemBinding
        get() = requestManager.requireBinding() as HomeTabItemBinding

    val analyticsLazy = lazy(DependencyProvider(25))

    /**
     * Created on the first value read (in c()), in the fragment's own ViewModelStore, so it lasts
     * as long as the fragment rather than the activity.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelLazy(
        WorldPlayablesByGenreViewModel::class,
        { viewModelStore },
        { DependencyProvider(27).invoke() as ViewModelProvider.Factory },
        { defaultViewModelCreationExtras }
    )

    @JvmField
    var adapter: StationCountAdapter? = null

    /** Once true, c() attaches no second observer to the stations. */
    @JvmField
    var observing = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val lifecycle = requireActivity().lifecycle
        lifecycle.addObserver(FragmentStartObserver(lifecycle, this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored before binding.root is read on the next line, since the getter goes through
        // requestManager.
        requestManager.target = HomeTabItemBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = StationCountAdapter(MediaServiceConnection(this, 9))
        com.bumptech.glide.c.t(this, WorldPlayablesByGenreLambda(this, 0))
        val list = binding.listView as RecyclerView
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.adapter = adapter
        list.addItemDecoration(MarginItemDecoration(view.context))
        // Does nothing if the activity is not yet CREATED; calling c() again later adds no second
        // observer.
        c()
    }

    /** Observes the genres once the activity is created and the view exists. */
    fun c() {
        // All three must hold: the activity is at least CREATED, a view exists to give
        // viewLifecycleOwner, and no observer has been added yet.
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && view != null && !observing) {
            viewModel.value.stations.observe(viewLifecycleOwner, n(0, WorldPlayablesGenreDispatcher(this, 0)))
            observing = true
            com.bumptech.glide.c.t(this, WorldPlayablesByGenreLambda(this, 1))
        }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(WorldPlayablesByGenreFragment::viewModel)

        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(WorldPlayablesByGenreFragment::binding)
    }
}
