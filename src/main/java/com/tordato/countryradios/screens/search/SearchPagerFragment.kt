package com.tordato.countryradios.screens.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tordato.countryradios.fragments.SearchResultsFullFragment

/**
 * The other version's search pager, which no source file holds:
 * written from SearchResultFragment, its one caller, whose "show more" moves the pager to the page
 * of its content type. Page 0 shows the short results of both kinds (a SearchResultFragment each,
 * children of this pager), page 1 all the stations found and page 2 all the podcasts (the built
 * SearchResultsFullFragment). Nothing routes to it: the built search screen opens the full list.
 */
class SearchPagerFragment : Fragment() {
    var viewPager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).also { pager ->
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount() = 3

                override fun createFragment(position: Int): Fragment =
                    if (position == 0) ShortResultsPage()
                    else SearchResultsFullFragment().apply { arguments = bundleOf("contentType" to position) }
            }
            viewPager = pager
        }

    override fun onDestroyView() {
        viewPager = null
        super.onDestroyView()
    }

    fun moveViewPagerToPosition(position: Int) {
        viewPager?.currentItem = position
    }

    /** Page 0: a place for the short results of each kind, which the pager puts there. */
    class ShortResultsPage : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            LinearLayout(inflater.context).apply {
                orientation = LinearLayout.VERTICAL
                for (id in CONTAINERS) addView(FragmentContainerView(context).apply { this.id = id })
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // Committed after this view joins the pager's, where the pager's fragment manager
            // finds the places; the pages are the pager's children, as their show-more expects.
            val pager = requireParentFragment()
            if (savedInstanceState == null) {
                pager.childFragmentManager.beginTransaction().apply {
                    CONTAINERS.forEachIndexed { index, id ->
                        replace(id, SearchResultFragment().apply {
                            arguments = bundleOf(SearchResultFragment.ARG_CONTENT_TYPE to index + 1)
                        })
                    }
                }.commit()
            }
        }
    }

    companion object {
        private val CONTAINERS = intArrayOf(View.generateViewId(), View.generateViewId())
    }
}
