/*
 * Builds the home screen: a ViewPager of tabs linked to a TabLayout, a search bar, and two buttons
 * that switch between grid and list presentation. onCreateView fetches the remote tab definitions
 * and hands them to the nested pager adapter. It then picks the starting tab from the stored tab
 * type, or else from the first tab that is neither favorites nor recents. Tab selections made by
 * the user are saved to preferences. The grid/list choice is saved as a boolean preference and
 * announced by a broadcast event, which the tab fragments receive.
 */
package com.tordato.countryradios.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.preference.Preferences;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.tordato.countryradios.data.HomeTabData;
import com.tordato.countryradios.fragments.common.FragmentMenuItemClickListener;
import com.tordato.radios.egypt.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeFragment extends Fragment implements
        View.OnClickListener {

    private final static String TAG = "HomeFragment";

    /**
     * Created anew in each onCreateView, so it always belongs to the current view hierarchy and
     * child fragment manager.
     */
    HomeTabsPagerAdapter mPagerAdapter;

    private ViewPager mPager;
    private ViewGroup mSearchBar;
    private TextView mEtSearch;
    private ImageButton mIbListingTypeList;
    private ImageButton mIbListingTypeGrid;

    private FragmentMenuItemClickListener mFragmentMenuItemClickListener;

    /**
     * Stays false while onCreateView wires the tabs. setupWithViewPager and setCurrentItem can
     * both fire onTabSelected, and this flag stops those programmatic selections from overwriting
     * the stored tab choice.
     */
    boolean mTabsInitialized = false;

    public HomeFragment() {
    }

    /**
     * The tab position goes into the arguments bundle so it is kept when the system recreates the
     * fragment.
     */
    public static HomeFragment newInstance(final int tabPosition) {

        final HomeFragment fragment = new HomeFragment();
        final Bundle args = new Bundle();

        args.putInt("HomeFragment.ARGS_TAB_ID", tabPosition);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The listener is only set when the host implements the interface; otherwise search bar
        // clicks do nothing.
        if (context instanceof FragmentMenuItemClickListener) {
            mFragmentMenuItemClickListener = (FragmentMenuItemClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mFragmentMenuItemClickListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.v_best_fragment_home, container, false);

        mPagerAdapter = new HomeTabsPagerAdapter(getChildFragmentManager());

        mPager = rootView.findViewById(R.id.cr_home_view_pager);
        mPager.setAdapter(mPagerAdapter);

        TabLayout tabLayout = rootView.findViewById(R.id.cr_home_tabs);
        tabLayout.setupWithViewPager(mPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                if (mTabsInitialized) {
                    // The saved value is the tab's type string, not its position, so the choice
                    // can be found again by findTabPositionById even when the remote tab list
                    // comes back in a different order.
                    String tabId = mPagerAdapter.mTabsData.get(tab.getPosition()).mTabType;
                    Preferences.setStringSetting(R.string.pref_key_other_home_tab_key, tabId);
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                // ignored
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
                // Looks up the live fragment for the reselected position, then scrolls a tab list
                // back to the top.
                final Fragment f = mPagerAdapter.mLoadedFragments.get(tab.getPosition()).get();
                if (f instanceof HomeTabItemFragment) {
                    ((HomeTabItemFragment) f).mRvItems.smoothScrollToPosition(0);
                }
            }
        });

        // The tab list comes from remote app settings. notifyDataSetChanged makes the pager, and
        // through it the TabLayout, rebuild its pages and titles.
        List<APIResponse.HomeTab> remoteTabs = AppSettingsManager.getInstance().getRemoteTabs();
        mPagerAdapter.mTabsData = HomeTabData.parseRemoteData(getContext(), remoteTabs);
        mPagerAdapter.notifyDataSetChanged();

        int defaultPosition = 0;
        // A stored type gives its position, or -1 when that tab no longer exists. Example: with
        // tabs FAVORITES, RECENTS, NEAR_ME and nothing stored, the loop below picks position 2.
        String storedTabId = Preferences.getStringSetting(R.string.pref_key_other_home_tab_key, null);
        if (storedTabId != null) {
            defaultPosition = mPagerAdapter.findTabPositionById(storedTabId);
        } else {
            // first tab that is neither favorites nor recents, -1 if there is none
            defaultPosition = -1;
            for (int i = 0; i < mPagerAdapter.mTabsData.size(); i++) {
                String tabType = mPagerAdapter.mTabsData.get(i).mTabType;
                if (!tabType.equals("FAVORITES") && !tabType.equals("RECENTS")) {
                    defaultPosition = i;
                    break;
                }
            }
        }

        // Moves only when needed, so no selection is fired for a page that is already current.
        if (mPager.getCurrentItem() != defaultPosition) {
            mPager.setCurrentItem(defaultPosition);
        }

        mTabsInitialized = true;

        mSearchBar = rootView.findViewById(R.id.search_bar);
        mSearchBar.setOnClickListener(this);
        mEtSearch = rootView.findViewById(R.id.et_search);
        mEtSearch.setHint(R.string.TRANS_SEARCH_HINT);
        mIbListingTypeList = rootView.findViewById(R.id.ib_listing_type_list);
        mIbListingTypeList.setOnClickListener(this);
        mIbListingTypeGrid = rootView.findViewById(R.id.ib_listing_type_grid);
        mIbListingTypeGrid.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the buttons match the stored presentation, which is grid when
        // nothing has been saved.
        setupListingTypeButtons(PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, true));
    }

    @Override
    public void onClick(View v) {
        // The list and grid buttons first restyle themselves and then persist the choice and
        // broadcast it.
        switch (v.getId()) {
            case R.id.search_bar:
                if (mFragmentMenuItemClickListener != null) {
                    mFragmentMenuItemClickListener.onSearchBarClicked(0);
                }
                break;
            case R.id.ib_listing_type_list:
                setupListingTypeButtons(false);
                saveAdapterChanges(false);
                break;
            case R.id.ib_listing_type_grid:
                setupListingTypeButtons(true);
                saveAdapterChanges(true);
                break;
        }
    }

    /**
     * The button for the current mode is opaque and disabled, and the other one is dimmed and
     * clickable. Example: isGrid true gives list alpha 0.25 and enabled, and grid alpha 1 and
     * disabled.
     */
    private void setupListingTypeButtons(boolean isGrid) {
        mIbListingTypeList.setAlpha(isGrid ? 0.25f : 1f);
        mIbListingTypeList.setEnabled(isGrid);
        mIbListingTypeGrid.setAlpha(isGrid ? 1f : 0.25f);
        mIbListingTypeGrid.setEnabled(!isGrid);
    }

    private void saveAdapterChanges(boolean isGrid) {
        PreferencesHelpers.setBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, isGrid);
        // Each started HomeTabItemFragment receives this event and re-lays out its adapter from
        // the preference written just above.
        EventsHelper.sendEvent(getContext(), "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED");
    }

    /**
     * FragmentStatePagerAdapter drops off-screen fragments and keeps only their saved state. For
     * that reason the live fragments are tracked separately in mLoadedFragments.
     */
    static final class HomeTabsPagerAdapter extends FragmentStatePagerAdapter {

        List<HomeTabData> mTabsData;

        /**
         * Keyed by pager position. The weak references keep this map from holding on to fragments
         * the pager has released.
         */
        SparseArray<WeakReference<Fragment>> mLoadedFragments = new SparseArray<>();

        HomeTabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // position of the tab with the given type, -1 if it is not present
        int findTabPositionById(String tabId) {
            for (int i = 0; i < mTabsData.size(); i++) {
                if (mTabsData.get(i).mTabType.equals(tabId)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public final Fragment getItem(int position) {
            // Called by the pager only when no fragment exists for the position. Each page is a
            // new HomeTabItemFragment for that tab's type.
            return HomeTabItemFragment.newInstance(mTabsData.get(position).mTabType);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return mTabsData.get(position).mName;
        }

        @Override
        public final int getCount() {
            // Reports zero pages until tab data has been assigned, so the pager can be given this
            // adapter before the data arrives.
            return (mTabsData != null) ? mTabsData.size() : 0;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Records whichever fragment super returns, whether it is newly created or restored.
            mLoadedFragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before super destroys the fragment, so a reselect never finds a
            // fragment that is being torn down.
            mLoadedFragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
