/*
 * Hosts the home screen, a tab strip above a ViewPager2 whose pages come from the tab list that
 * HomeViewModel publishes. onViewCreated sets up the adapter, the tab mediator, the selection
 * listener and the remote-config colors, then observes the tab list and the MainViewModel
 * messages. A DeeplinkSelectHomeTab request stays in pendingSelection until tabs exist to resolve
 * it against. A TooltipHighlightHomeTab request is checked each time a message arrives. Both
 * requests find their tab by key first, then by name, then by position.
 */
package com.tordato.countryradios.screens.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garlano.gamesapi.CountryRadiosGames
import com.garlano.ituner.managers.analytics.AnalyticsManager
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.CrFragmentHomeBinding
import com.tordato.countryradios.remoteconfig.design.AbTestMainActivityColors
import com.tordato.countryradios.screens.common.tooltips.TooltipBuilder
import com.tordato.countryradios.screens.main.DeeplinkSelectHomeTab
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.countryradios.screens.main.TooltipHighlightHomeTab
import com.tordato.radios.egypt.R
import com.google.android.material.tabs.TabLayoutMediator

internal abstract class HomeFragment : Fragment() {

    /**
     * Activity-scoped, so it is the same instance the activity and its other fragments get, while
     * homeViewModel below lives only as long as this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by viewModels {
        com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider(this).invoke() as ViewModelProvider.Factory
    }

    private var binding: CrFragmentHomeBinding by com.bumptech.glide.c.y(this)

    var bindingReleased = true

    @JvmField val analytics = kotlin.s<AnalyticsManager> { CountryRadiosApplication.instance.analyticsManager }
    private val analyticsManager: AnalyticsManager by analytics
    @JvmField val gamesApi = kotlin.s<CountryRadiosGames> { CountryRadiosApplication.instance.gamesApi }

    /** The next tab selection is the fragment's own (not a user's tap) and records nothing; no tab events while set. */
    @JvmField var ignoreNextTabSelection = false
    @JvmField var suppressTabEvents = false

    /**
     * Created in onViewCreated, and until then selectPendingTab and showTooltipForTab both return
     * without acting.
     */
    var adapter: HomeTabsAdapter? = null

    /**
     * Kept until selectPendingTab can resolve it against a non-empty adapter, then cleared after
     * that one attempt whether or not a tab matched.
     */
    var pendingSelection: DeeplinkSelectHomeTab? = null
    var isTabsPending = false
    /**
     * Read by showTooltipForTab, which leaves it set, so every later message checks the same
     * request again.
     */
    var pendingTooltipSelection: TooltipHighlightHomeTab? = null

    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(HomeFragment::binding)

        /**
         * Truncates toward zero, so 3 dp at density 2.625 gives 7.875, returned as 7.
         */
        fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density).toInt()
        }

        /**
         * Builds the selected-tab indicator as a rounded rectangle of the tab height, filled with
         * backgroundColor and outlined with selectedStrokeColor, with its corner radius and stroke
         * width read from dimension resources.
         */
        fun createTabIndicatorDrawable(
            backgroundColor: Int,
            context: Context,
            selectedStrokeColor: Int
        ): GradientDrawable {
            val gradientDrawable = GradientDrawable()
            val cornerRadius = context.resources.getDimension(R.dimen.search_corner_radius)
            val strokeWidth =
                context.resources.getDimensionPixelSize(R.dimen.home_tabs_tab_stroke_width)
            val tabHeight = context.resources.getDimensionPixelSize(R.dimen.home_tabs_tab_height)

            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = cornerRadius
            gradientDrawable.setColor(backgroundColor)
            gradientDrawable.setSize(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight)
            gradientDrawable.setStroke(strokeWidth, selectedStrokeColor)

            return gradientDrawable
        }
    }

    /**
     * The strip and its background are GONE so they leave the layout, while the pager is only
     * INVISIBLE and keeps its laid-out size.
     */
    private fun setTabsVisible(visible: Boolean) {
        if (visible) {
            binding.flHomeTabsBackground.visibility = View.VISIBLE
            binding.crHomeTabs.visibility = View.VISIBLE
            binding.crHomeViewPager.visibility = View.VISIBLE
        } else {
            binding.flHomeTabsBackground.visibility = View.GONE
            binding.crHomeTabs.visibility = View.GONE
            binding.crHomeViewPager.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns before clearing the request while the adapter is missing or empty, so the tabs
     * observer can try again once tabs arrive.
     */
    fun selectPendingTab() {
        val pending = pendingSelection ?: return
        val adapter = adapter ?: return
        if (adapter.itemCount <= 0) return

        var index = -1
        val type = pending.type

        // No type means the default top tab, REGIONAL_APP_COUNTRY_TOP if present and otherwise
        // COUNTRY_TOP. With types [COUNTRY_TOP, GENRES] the first lookup gives -1 and the second
        // gives 0.
        if (type == null) {
            index = adapter.indexOfTab("REGIONAL_APP_COUNTRY_TOP")
            if (index == -1) {
                index = adapter.indexOfTab("COUNTRY_TOP")
            }
        } else {
            val key = type.tabKey
            val name = type.tabName

            // The key wins over the name, and the name over the position. The key must equal a tab
            // type exactly, while the name match ignores case.
            if (key != null) {
                index = adapter.indexOfTab(key)
            } else if (name != null) {
                val tabs = adapter.tabs
                if (tabs != null) {
                    index = tabs.indexOfFirst { it.name.equals(name, ignoreCase = true) }
                }
            } else {
                type.tabPosition?.let { index = it }
            }
        }

        // An unmatched request leaves the current page as it is, but it is still dropped below.
        if (index != -1) {
            binding.crHomeViewPager.currentItem = index
        }
        pendingSelection = null
    }

    fun showTooltipForTab() {
        val pendingTooltip = pendingTooltipSelection ?: return
        val adapter = adapter ?: return

        val homeTab = pendingTooltip.type
        val key = homeTab.tabKey
        val name = homeTab.tabName
        var index = -1

        // Unlike selectPendingTab, this compares the key with each tab type ignoring case.
        if (key != null) {
            val tabs = adapter.tabs
            if (tabs != null) {
                index = tabs.indexOfFirst { it.type.equals(key, ignoreCase = true) }
            }
        } else if (name != null) {
            val tabs = adapter.tabs ?: return
            index = tabs.indexOfFirst { it.name.equals(name, ignoreCase = true) }
        } else {
            // let yields Unit when a position is set, so the return runs only when tabPosition is
            // null.
            homeTab.tabPosition?.let { index = it } ?: return
        }

        if (index == -1) return
        val tabAt = binding.crHomeTabs.getTabAt(index) ?: return

        // No tooltip is shown for the page that is already displayed.
        if (binding.crHomeViewPager.currentItem == index) return

        // The action moves the pager straight to index without smooth scrolling, which is what the
        // false argument does.
        TooltipBuilder.showTooltip(
            context = requireContext(),
            lifecycleOwner = this,
            text = pendingTooltip.message,
            iconRes = R.drawable.old_icon_stations_white,
            view = tabAt.view,
            preferenceName = pendingTooltip.preferenceName,
            action = {
                binding.crHomeViewPager.setCurrentItem(index, false)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        bindingReleased = true
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()
        com.tordato.countryradios.base.customviews.bindDynamicHeader(
            binding.dynamicHeader,
            requireActivity().application,
            true,
            navController,
            gamesApi.value,
            analyticsManager,
            mainViewModel
        )

        adapter = HomeTabsAdapter(childFragmentManager, lifecycle)
        com.bumptech.glide.c.t(this) { selectPendingTab() }

        binding.crHomeViewPager.adapter = adapter

        // attach() throws if the ViewPager2 has no adapter yet, so it must come after the
        // assignment above. getOrNull leaves a tab without a title, rather than failing, while
        // tabs are not set.
        TabLayoutMediator(binding.crHomeTabs, binding.crHomeViewPager) { tab, position ->
            tab.text = adapter?.tabs?.getOrNull(position)?.name
        }.attach()

        binding.crHomeTabs.addOnTabSelectedListener(HomeTabSelectedListener(this, 0))

        val context = binding.root.context
        val colors = CountryRadiosApplication.instance.remoteConfig.menuColors
        // Each color below is chosen by night mode and applied only when the remote config
        // supplies it; otherwise the layout's own look stays.
        val isNight = AbTestMainActivityColors.isNightMode(context)

        val bgColor = if (isNight) colors.homeTabsBackgroundColorNight else colors.homeTabsBackgroundColorDay
        if (bgColor != null) {
            binding.flHomeTabsBackground.setBackgroundColor(bgColor)
        }

        val defaultTabStrokeColor = if (isNight) colors.homeTabsIndicatorBackgroundColorNight else colors.homeTabsIndicatorBackgroundColorDay
        // If the active stroke color is missing, 0 is passed, which as an ARGB value is fully
        // transparent.
        if (defaultTabStrokeColor != null) {
            val selectedTabStrokeColor = if (isNight) colors.homeTabsTabStrokeActiveColorNight else colors.homeTabsTabStrokeActiveColorDay
            val tabIndicatorBackground = createTabIndicatorDrawable(
                defaultTabStrokeColor,
                context,
                selectedTabStrokeColor ?: 0
            )
            binding.crHomeTabs.setSelectedTabIndicator(tabIndicatorBackground)
        }

        val tabSelectedTextColor = if (isNight) colors.homeTabsTextActiveColorNight else colors.homeTabsTextActiveColorDay
        val tabNonSelectedTextColor = if (isNight) colors.homeTabsTextInactiveColorNight else colors.homeTabsTextInactiveColorDay
        // Text colors are applied only as a pair, because setTabTextColors takes both the normal
        // and the selected color.
        if (tabSelectedTextColor != null && tabNonSelectedTextColor != null) {
            binding.crHomeTabs.setTabTextColors(tabNonSelectedTextColor, tabSelectedTextColor)
        }

        homeViewModel.tabs.observe(viewLifecycleOwner, Observer {
            // The loaded tabs go to the pager; whether there are any drives the visibility of the
            // tab strip and the pager together.
            @Suppress("UNCHECKED_CAST")
            val tabs = it as List<com.garlano.ituner.repositories.hometabs.HomeTabInfo>
            adapter?.tabs = tabs
            // The pager is refreshed before selectPendingTab runs, so a waiting request sees the
            // new item count.
            adapter?.notifyDataSetChanged()
            setTabsVisible(tabs.isNotEmpty())
            selectPendingTab()
        })

        // The message value is not used; any emission just checks the pending tooltip again
        // against the current tabs.
        mainViewModel.messages.observe(viewLifecycleOwner, Observer<Any?> {
            showTooltipForTab()
        })
    }
}
