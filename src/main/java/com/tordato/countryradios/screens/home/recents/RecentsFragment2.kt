package com.tordato.countryradios.screens.home.recents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.j2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.n
import androidx.recyclerview.widget.RecyclerView
import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.ituner.ActivityPoster
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter
import com.tordato.countryradios.screens.home.tabitem.bindHomeTabItemAdapter
import com.tordato.countryradios.screens.podcasts.HomeTabItemActionListener
import java.lang.ref.WeakReference

/**
 * The home screen's recents page in the form RecentsViewModel serves: the recents in the home-tab
 * grid, the playing one marked (isLoaded is whether the player plays, mediaMapping what), the list
 * reloaded when a purchase changes the ads.
 */
class RecentsFragment2 : Fragment() {
    @JvmField val tabsViewModel: Lazy<RecentsViewModel> = viewModels()
    @JvmField var adapter: HomeTabItemAdapter? = null
    @JvmField var isLoaded = false
    @JvmField var mediaMapping: MediaId? = null
    lateinit var binding: HomeTabItemBinding
    private lateinit var castPlayer: CastManager
    private val purchaseListener = ActivityPoster(this, 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeTabItemBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = bindHomeTabItemAdapter(requireContext(), binding.listView as RecyclerView).apply {
            onItemActionListener = HomeTabItemActionListener(6, this@RecentsFragment2)
        }
        observeOnDestroyView { adapter = null }
        tabsViewModel.value.recents.observe(viewLifecycleOwner, n(6, j2(6, this, requireContext())))
        castPlayer = CastManager(requireContext()).apply {
            addCallback(MediaCallbackRelay(WeakReference(this@RecentsFragment2), 4))
        }
    }

    override fun onStart() {
        super.onStart()
        castPlayer.connect()
        ObfuscatedApplicationBase.instance.billingManager.addListener(purchaseListener)
    }

    override fun onStop() {
        super.onStop()
        castPlayer.disconnect()
        ObfuscatedApplicationBase.instance.billingManager.removeListener(purchaseListener)
    }
}
