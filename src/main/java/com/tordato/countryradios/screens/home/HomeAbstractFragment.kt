/*
 * Hosts a tab strip over a ViewPager2 of home tabs, whose list comes from
 * HomeTabsViewModel.remoteTabs and drives a loading, error or content state. On success the tabs
 * go into HomeTabsPagerAdapter and one page is picked: a pending deeplink wins, otherwise the tab
 * key saved in preferences, otherwise the first tab that is neither FAVORITES nor RECENTS.
 * Deeplink and tooltip requests arrive through the activity-scoped
 * MainActivityViewModel.userActions and are held in fields, so they take effect whether they come
 * before or after the tabs load. The ignoreTabsListener flag stays raised while tabs reload or the
 * view is destroyed, so page changes made by code are not saved as the user's choice.
 */
package com.tordato.countryradios.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.garlano.android.fragment.observeOnDestroyView
import com.garlano.android.fragment.viewBinding
import com.garlano.fullstory.FSWrapper
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.analytics2.AnalyticsCategory
import com.garlano.ituner.analytics2.AnalyticsManager2
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.countryradios.base.viewmodel.AppAsyncRequest
import com.tordato.countryradios.databinding.CrFragmentHomeBinding
import com.tordato.countryradios.screens.common.tooltips.TooltipBuilder
import com.tordato.countryradios.screens.common.usecases.listingtype.ListTracker
import com.tordato.countryradios.screens.common.usecases.listingtype.isGrid
import com.tordato.countryradios.screens.common.usecases.listingtype.toListingType
import com.tordato.countryradios.screens.main.MainActivityViewModel
import com.tordato.countryradios.screens.main.MainActivityViewModel.UserAction.ClickedItem
import com.tordato.countryradios.screens.main.MainActivityViewModel.UserAction.ClickedSearchBar
import com.tordato.countryradios.screens.main.MainActivityViewModel.UserAction.DeeplinkSelectHomeTab
import com.tordato.countryradios.screens.main.MainActivityViewModel.UserAction.TooltipHighlightHomeTab
import com.tordato.countryradios.screens.main.sendMessageToMainActivity
import com.tordato.radios.egypt.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Base Fragment for any homepage fragment, where we show the tabs on the top.
 *
 * Set the [filterUserEntityTabs] parameter to show/hide the user entity tabs (Favorites, Recents).
 */
abstract class HomeAbstractFragment : Fragment() {

    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * The factory reads the subclass's filterUserEntityTabs when the view model is first created,
     * which happens in onViewCreated, so the override must already return its value by then.
     */
    private val viewModel by viewModels<HomeTabsViewModel> {
        HomeTabsViewModel.Factory(requireActivity().application, filterUserEntityTabs)
    }
    /**
     * Assigned in onCreateView; subclasses can read it but not replace it.
     */
    var binding by viewBinding<CrFragmentHomeBinding>()
        private set
    /**
     * Nullable because it is cleared when the view is destroyed; every use goes through a safe
     * call, so events that arrive late do nothing.
     */
    private var tabsPagerAdapter: HomeTabsPagerAdapter? = null

    /**
     * Pending deeplink request; while it is non-null, the Success branch skips restoring the saved
     * tab. verifyDeeplinkSelection clears it once the adapter has at least one page.
     */
    private var deeplinkSelectTab: DeeplinkSelectHomeTab? = null
    /**
     * Pending tooltip request; it is checked again on every Success that has no pending deeplink.
     */
    private var tooltipHighlightTab: TooltipHighlightHomeTab? = null

    private val analyticsManager: AnalyticsManager2 by lazy { ObfuscatedApplicationBase.instance.analyticsManager2 }

    /**
     * If we need to filter the "recent", "favorite" tabs or not.
     */
    abstract val filterUserEntityTabs: Boolean

    /**
     * Tab name to be reported in case of issues, for crashlytics reporting.
     */
    abstract val crashlyticsTabName: String

    /**
     * Ignore events if the list of tabs or the ViewPager content are being reloaded.
     */
    var ignoreTabsListener = true

    private val gamesRepository by lazy { ObfuscatedApplicationBase.instance.gamesRepository }

    /**
     * Final so that every home variant shares this one layout.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CrFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onDestroyView() {
        // Raised before super so that tab-selection callbacks fired during teardown are not saved
        // to preferences.
        ignoreTabsListener = true
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.dynamicHeader.setOnSearchClickListener {
            analyticsManager.trackAction(AnalyticsCategory.TEA_HOME_DISCOVERY, "home_header", "search")
            sendMessageToMainActivity(ClickedSearchBar)
        }

        val listingTypeInteractor = ListTracker(requireActivity().application, analyticsManager)
        binding.dynamicHeader.listingType.setOnListTypeSelected(listingTypeInteractor::onListTypeSelected)
        // Restores the saved list or grid choice; when nothing is stored, the default is grid.
        val isGridType = PreferencesHelpers.getBooleanSetting(
            requireActivity().application,
            R.string.pref_key_best_list_is_grid,
            true
        )
        binding.dynamicHeader.listingType.setGridSelected(isGridType.toListingType().isGrid(), false)

        // A new adapter is made for each view, bound to the child fragment manager and to this
        // fragment's lifecycle.
        tabsPagerAdapter = HomeTabsPagerAdapter(childFragmentManager, lifecycle)
        observeOnDestroyView {
            tabsPagerAdapter = null
        }

        binding.crHomeViewPager.adapter = tabsPagerAdapter

        // Titles are looked up by position; getOrNull leaves the title null when tabsData is
        // missing or shorter than the pager.
        TabLayoutMediator(binding.crHomeTabs, binding.crHomeViewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabsPagerAdapter?.tabsData?.getOrNull(position)?.name
        }.attach()

        binding.crHomeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only selections made while the flag is down, which means user taps after a load,
                // are saved as the remembered tab.
                if (ignoreTabsListener) return
                // The tab's type string is the key stored in preferences. A position with no data
                // returns without saving.
                val tabKey = tabsPagerAdapter?.tabsData?.getOrNull(tab.position)?.type ?: return
                PreferencesHelpers.setStringSetting(
                    requireActivity().application,
                    R.string.pref_key_other_home_tab_key,
                    tabKey
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewModel.remoteTabs.observe(viewLifecycleOwner) { response ->
            when (response) {
                AppAsyncRequest.Loading -> {
                    binding.tvError.isVisible = false
                    binding.emptyContentShadow.isVisible = true
                    binding.crHomeProgress.isVisible = true
                    // INVISIBLE rather than GONE keeps the tab area's space in the layout while
                    // the progress indicator shows.
                    binding.crHomeTabsContainer.visibility = View.INVISIBLE
                }
                is AppAsyncRequest.Success -> {
                    // Raised before swapping data, because notifyDataSetChanged and setCurrentItem
                    // can fire onTabSelected, which would overwrite the saved key.
                    ignoreTabsListener = true
                    tabsPagerAdapter?.tabsData = response.data
                    tabsPagerAdapter?.notifyDataSetChanged()

                    if (deeplinkSelectTab == null) {
                        tabsPagerAdapter?.apply {
                            val otherHomeTabKey = PreferencesHelpers.getStringSetting(
                                requireActivity().application,
                                R.string.pref_key_other_home_tab_key,
                                null
                            )

                            // Without a saved tab, open the first tab that is not a user entity tab
                            val tabIndex = otherHomeTabKey?.let {
                                // A saved key is looked up as given. The indexOfFirst fallback
                                // runs only when no key is saved.
                                findTabWithType(otherHomeTabKey)
                            } ?: (tabsData?.indexOfFirst {
                                it.type != "FAVORITES" && it.type != "RECENTS"
                            } ?: -1)

                            // Any index outside 0 until itemCount, such as -1 for no match, falls
                            // back to page 0. Example: with tabs [FAVORITES, RECENTS, COUNTRY_TOP]
                            // and no saved key, indexOfFirst gives 2, so page 2 opens.
                            val selectedIndex = if (tabIndex >= 0 && tabIndex < itemCount) tabIndex else 0
                            if (binding.crHomeViewPager.currentItem != selectedIndex) {
                                binding.crHomeViewPager.setCurrentItem(selectedIndex, false)
                            }
                        }
                        // Tooltips are checked only when no deeplink is pending, after the page
                        // has been set.
                        verifyTooltip()
                    }
                    else {
                        verifyDeeplinkSelection()
                    }
                    binding.tvError.isVisible = false
                    binding.emptyContentShadow.isVisible = false
                    binding.crHomeProgress.isVisible = false
                    binding.crHomeTabsContainer.isVisible = true
                    // Lowered last, after the page is chosen, so that only later taps are saved.
                    ignoreTabsListener = false
                }
                is AppAsyncRequest.Failed -> {
                    // The tab container keeps its previous visibility; the error text shows over
                    // the shadow.
                    binding.crHomeProgress.isVisible = false
                    binding.emptyContentShadow.isVisible = true
                    binding.tvError.apply {
                        text = getString(R.string.TRANS_NETWORK_ERROR)
                        isVisible = true
                    }
                    // The subclass's crashlyticsTabName is added to the message, so reports show
                    // which home variant failed.
                    FirebaseCrashlytics.getInstance().recordException(
                        RuntimeException("Unexpected error loading tabs ($crashlyticsTabName)", response.throwable)
                    )
                }
            }
        }

        activityViewModel.userActions.observe(viewLifecycleOwner) {
            when (it) {
                ClickedSearchBar -> {
                    // do nothing
                }
                is ClickedItem -> {
                    // do nothing
                }
                is DeeplinkSelectHomeTab -> {
                    // Stored before it is applied; if the tabs have not loaded yet, it stays
                    // pending until the next Success.
                    this.deeplinkSelectTab = it
                    verifyDeeplinkSelection()
                }
                is TooltipHighlightHomeTab -> {
                    this.tooltipHighlightTab = it
                    // Stored the same way, so a tooltip that arrives before the tabs load is shown
                    // after Success.
                    verifyTooltip()
                }
            }
        }
        FSWrapper.unmask(binding.dynamicHeader)
        FSWrapper.unmask(binding.crHomeTabs)
    }

    /**
     * Applies the deeplink only when the adapter has pages. A null tabKey prefers
     * REGIONAL_APP_COUNTRY_TOP and then COUNTRY_TOP.
     */
    private fun verifyDeeplinkSelection() {
        deeplinkSelectTab
            ?.let { selectHomeItemTab ->
                tabsPagerAdapter?.apply {
                    if (itemCount > 0) {
                        val index = if (selectHomeItemTab.tabKey == null) {
                            findTabWithType("REGIONAL_APP_COUNTRY_TOP").takeIf { it != -1 }
                                ?: findTabWithType("COUNTRY_TOP")
                        } else findTabWithType(selectHomeItemTab.tabKey)

                        // When called from the Success branch the flag is still raised, so this
                        // jump is not saved; when called from a userAction after loading,
                        // onTabSelected saves it.
                        if (index != -1)  binding.crHomeViewPager.currentItem = index
                        // Cleared even when no tab matched, so a deeplink that does not resolve is
                        // dropped rather than retried.
                        deeplinkSelectTab = null
                    }
                }
            }
    }

    /**
     * Finds the tooltip's target tab by the first non-null field. tabKey matches the type ignoring
     * case, tabName matches a name prefix ignoring case, and tabPosition is used as is.
     */
    private fun verifyTooltip() {
        tooltipHighlightTab?.let { tooltipHighlightTab ->
            tabsPagerAdapter?.apply {
                val tabIndexToHighlight = with(tooltipHighlightTab.type) {
                    when {
                        tabKey != null -> findTab { it.type.equals(tabKey, true) }
                        tabName != null -> findTab { it.name.startsWith(tabName, true) }
                        tabPosition != null -> tabPosition
                        else -> null
                    }
                }

                // A result of -1 or null shows nothing.
                tabIndexToHighlight?.takeIf { it != -1 }?.let {
                    // getTabAt returns null for a position past the last tab, so a tabPosition
                    // that is too large shows nothing.
                    binding.crHomeTabs.getTabAt(tabIndexToHighlight)?.let { tab ->
                        if (binding.crHomeViewPager.currentItem != tabIndexToHighlight) {
                            TooltipBuilder.showTooltip(
                                requireContext(),
                                this@HomeAbstractFragment,
                                tooltipHighlightTab.message,
                                R.drawable.icon_stations_white,
                                tab.view,
                                tooltipHighlightTab.preferenceName
                            ) {
                                // The callback moves the pager to the highlighted tab; with the
                                // flag down, onTabSelected saves it as the remembered tab.
                                binding.crHomeViewPager.currentItem = tabIndexToHighlight
                            }
                        }
                    }
                }
            }
        }
    }

}
