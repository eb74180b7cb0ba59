/*
 * Builds its layout in code: a tab row over a pager whose three pages are child fragments. The
 * mediator titles each tab from the same position order the adapter uses. The cast manager lives
 * with the view and connects between start and stop. publishState pushes the stored player state
 * into every list page that currently exists.
 */
package com.tordato.countryradios.screens.favoritesrecents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garlano.ituner.application.activities.MediaCallbackRelay
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordato.radios.egypt.R
import java.lang.ref.WeakReference

/**
 * The favourites and recents screen: tabs for the favourites, the recents and the recommended
 * stations. It follows the player through the media session and hands whether it plays, and what,
 * on to the three lists.
 */
class FavoritesRecentsFragment : Fragment() {
    /**
     * publishState hands this value, together with mapping, to each list page.
     */
    @JvmField var isPlaying = false
    @JvmField var mapping: MediaId? = null
    /**
     * Assigned in onViewCreated, which always runs before onStart uses it.
     */
    lateinit var castPlayer: CastManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val tabs = TabLayout(context)
        // A fixed id lets the pager's state be saved and restored with the view hierarchy.
        val pager = ViewPager2(context).apply {
            id = R.id.favorites_recents_pager
            // The adapter is bound to this fragment, so its pages are child fragments;
            // publishState depends on this when it reads childFragmentManager.
            adapter = object : FragmentStateAdapter(this@FavoritesRecentsFragment) {
                override fun getItemCount() = 3

                // Positions 0 and 1 give favourites and recents; position 2, and any other value,
                // gives recommended.
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> FavoritesFragment()
                    1 -> RecentsFragment()
                    else -> RecommendedFragment()
                }
            }
        }
        // Indexed by tab position, so this array must keep the same order and count as
        // createFragment.
        val titles = intArrayOf(R.string.TRANS_HOME_HEADER_FAVORITES, R.string.TRANS_HOME_HEADER_RECENTS, R.string.TRANS_HOME_HEADER_RECOMMENDED)
        TabLayoutMediator(tabs, pager) { tab, position -> tab.setText(titles[position]) }.attach()
        // The tabs wrap their height, and the pager's height of 0 with weight 1 fills the
        // remaining space.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(-1, -2))
            addView(pager, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        castPlayer = CastManager(requireContext()).apply {
            // The callback holds the fragment only through a WeakReference.
            addCallback(MediaCallbackRelay(WeakReference(this@FavoritesRecentsFragment), 2))
        }
    }

    override fun onStart() {
        super.onStart()
        castPlayer.connect()
    }

    override fun onStop() {
        super.onStop()
        castPlayer.disconnect()
    }

    companion object {
        /** Hands the fragment's player state on to the lists it shows. */
        @JvmStatic
        fun publishState(fragment: FavoritesRecentsFragment) {
            // getChildFragmentManager throws IllegalStateException when the fragment is not
            // attached, so detached fragments return early.
            if (!fragment.isAdded) return
            // Only pages created so far receive the state; non-list children are skipped by the
            // safe cast. A page created later starts with isPlaying false and a null mapping until
            // the next publish.
            for (child in fragment.childFragmentManager.fragments) {
                (child as? FavoritesRecentsListFragment)?.showPlayerState(fragment.isPlaying, fragment.mapping)
            }
        }
    }
}
