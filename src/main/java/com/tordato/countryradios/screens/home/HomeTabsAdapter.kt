/*
 * Gives ViewPager2 one HomeTabFragment per loaded tab. Each tab type's hash serves as a stable
 * item id, so FragmentStateAdapter can keep or drop fragments when the list changes.
 */
package com.tordato.countryradios.screens.home

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garlano.ituner.repositories.hometabs.HomeTabInfo

class HomeTabsAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    @JvmField var tabs: List<HomeTabInfo>? = null

    override fun getItemCount() =
        tabs?.size ?: 0

    override fun getItemId(position: Int) =
        requireNotNull(tabs)[position].type.hashCode().toLong()

    override fun containsItem(itemId: Long) =
        tabs?.any { it.type.hashCode().toLong() == itemId } ?: false

    override fun createFragment(position: Int) =
        HomeTabFragment.newInstance(requireNotNull(tabs)[position].type)

    /**
     * Matches the type exactly and case-sensitively, and returns -1 when no tab matches or tabs is
     * unset.
     */
    fun indexOfTab(key: String) =
        tabs?.indexOfFirst { it.type == key } ?: -1
}
