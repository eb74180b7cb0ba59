/*
 * Shows a country's podcasts in a RecyclerView that switches between grid and list layouts, with a
 * search bar and empty and loading indicators. onCreateView builds the views and a first adapter,
 * onStart restarts loader 1 (a PodcastsLoader for the country code argument) and registers the
 * broadcast receiver, and onStop unregisters it. onLoadFinished swaps in a new adapter holding the
 * loaded podcasts, keeping the item click listener and the saved grid/list preference. The
 * grid/list buttons store the chosen mode in a shared preference and broadcast
 * LIST_PRESENTATION_TYPE_CHANGED, which instances that are not visible use to re-apply the mode.
 */
package com.tordato.countryradios.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.tordato.countryradios.adapters.CountryRadiosAdapter;
import com.tordato.countryradios.adapters.PodcastsAdapter;
import com.tordato.countryradios.fragments.common.FragmentMenuItemClickListener;
import com.tordato.countryradios.loaders.PodcastsLoader;
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager;
import com.tordato.radios.egypt.R;

import java.util.List;

@SuppressWarnings({"Convert2Lambda", "ClassNamingConvention"})
public final class PodcastsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, LoaderManager.LoaderCallbacks {

    // Set in onAttach only when the host activity implements the interface, and cleared in
    // onDetach; while it is null, item and search bar clicks do nothing.
    private FragmentMenuItemClickListener mFragmentMenuItemClickListener;

    // Views
    private RecyclerView mRvItems;
    // Replaced by a new instance each time a load finishes; the span lookup and the receiver read
    // this field at call time, so they reach the current adapter.
    private PodcastsAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    private ImageButton mIbListingTypeList;
    private ImageButton mIbListingTypeGrid;

    private ViewGroup mSearchBar;
    private TextView mEtSearch;

    private TextView mTvEmpty;
    private ProgressBar mPbLoading;

    // State
    private boolean mIsVisible = false;

    // Events
    private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent, or one without an action, is ignored.
            String action = intent != null ? intent.getAction() : null;
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (action == null) {
                return;
            }

            switch (action) {
                case "com.garlano.mytuner.events.USER_SELECTED_UPDATE":
                    // Views are rebound only in list mode, where the preference is false; grid
                    // mode, the default when the preference is unset, skips this.
                    if (!PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, true)) {
                        // Rebind all views
                        mAdapter.updateAllViews();
                    }
                    break;
                case "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED":
                    // The visible instance is the one whose button sent this event, and it has
                    // already updated its adapter and buttons; only the other instances re-read
                    // the preference here.
                    if (!mIsVisible) {
                        applyAdapterChanges();
                        setupListingTypeButtons();
                    }
                    break;
                case "com.garlano.mytuner.events.TAB_RESELECTED": {
                    // Both ids default to -1, so a missing extra and a missing argument still
                    // match each other and trigger the scroll.
                    int selectedTabId = extras != null ? extras.getInt("com.garlano.mytuner.events.TAB_RESELECTED_TAB_ID", -1) : -1;
                    int currentTabId = getArguments() != null ? getArguments().getInt("ListFragment.ARGS_TAB_ID", -1) : -1;
                    if (selectedTabId == currentTabId) {
                        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                        //noinspection MagicNumber
                        int limitPos = Math.min(mAdapter.getItemCount(), 30);
                        // With 200 items and the first visible item at 150, limitPos is 30, so the
                        // list jumps to 30 and then animates only those 30 rows to the top. With
                        // 12 items, limitPos is 12.
                        if (firstVisibleItem > limitPos) {
                            mRvItems.scrollToPosition(limitPos);
                        }
                        mRvItems.smoothScrollToPosition(0);
                    }
                    break;
                }
                // Restarts the loader through the same path that onStart uses.
                case "com.garlano.mytuner.events.IN_APP_SUCCESSFUL":
                    reloadPodcasts();
                    break;
            }
        }
    };
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // The adapter decides how many of the grid's columns each position fills, so list and
            // grid rows can share one GridLayoutManager.
            return mAdapter.getSpanSize(position);
        }
    };

    public static PodcastsFragment newInstance(String countryCode, int tabId) {
        Bundle args = new Bundle();
        args.putString("ListFragment.ARGS_COUNTRY_CODE", countryCode);
        // The tab id is stored as a serializable Integer and read back with getInt in the
        // TAB_RESELECTED check.
        args.putSerializable("ListFragment.ARGS_TAB_ID", tabId);

        PodcastsFragment fragment = new PodcastsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentMenuItemClickListener) {
            mFragmentMenuItemClickListener = (FragmentMenuItemClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentMenuItemClickListener = null;
    }

    // Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cr_fragment_items_list, container, false);

        // List
        int numColumns = getResources().getInteger(R.integer.v_best_span_total);
        // The column count comes from a resource, and the adapter is built with the same span
        // count so that its span sizes fit the grid.
        mLayoutManager = new WrapContentGridLayoutManager(numColumns);
        mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);

        mRvItems = v.findViewById(R.id.rv_list);
        mRvItems.setHasFixedSize(true);
        mRvItems.setItemViewCacheSize(30);
        mRvItems.setDrawingCacheEnabled(true);
        mRvItems.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        mRvItems.setLayoutManager(mLayoutManager);

        mAdapter = new PodcastsAdapter(getContext(), mLayoutManager.getSpanCount());
        mAdapter.setOnItemClickedListener(new CountryRadiosAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(NavigationEntityItem item) {
                if (mFragmentMenuItemClickListener != null) {
                    mFragmentMenuItemClickListener.onItemClickedListener(item);
                }
            }
        });
        // The stored grid/list preference is applied before the adapter is attached, so the first
        // layout already uses it.
        applyAdapterChanges();
        mRvItems.setAdapter(mAdapter);

        mIbListingTypeList = v.findViewById(R.id.ib_listing_type_list);
        mIbListingTypeList.setOnClickListener(this);
        mIbListingTypeGrid = v.findViewById(R.id.ib_listing_type_grid);
        mIbListingTypeGrid.setOnClickListener(this);

        // Search bar
        mSearchBar = v.findViewById(R.id.search_bar);
        mSearchBar.setOnClickListener(this);
        mEtSearch = v.findViewById(R.id.et_search);
        mEtSearch.setHint(R.string.TRANS_SEARCH_HINT_PODCAST);

        // Empty/loading view
        mTvEmpty = v.findViewById(R.id.tv_empty);
        mPbLoading = v.findViewById(R.id.pb_loading);

        // Hide the radio list wrapper
        ViewGroup radioListWrapper = v.findViewById(R.id.radio_list_wrapper);
        // When the layout has no such view, nothing is hidden.
        if (radioListWrapper != null) {
            radioListWrapper.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs before the reload so that the buttons match the mode applied in onCreateView.
        setupListingTypeButtons();
        reloadPodcasts();

        // Events sent while the fragment is stopped are not received, because the receiver is
        // unregistered in onStop.
        EventsHelper.registerReceiver(getContext(), mEventsReceiver
                , "com.garlano.mytuner.events.USER_SELECTED_UPDATE"
                , "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
                , "com.garlano.mytuner.events.TAB_RESELECTED"
                , "com.garlano.mytuner.events.IN_APP_SUCCESSFUL"
        );
    }

    @Override
    public void onStop() {
        super.onStop();
        EventsHelper.unregisterReceiver(getContext(), mEventsReceiver);
    }

    // Events
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_listing_type_list) {
            // The mode is set and the items are reordered before the buttons are refreshed,
            // because setupListingTypeButtons reads the mode back from the adapter. Saving then
            // broadcasts the change to the other instances.
            mAdapter.setGridModeEnabled(false);
            mAdapter.reorderItems();
            setupListingTypeButtons();
            saveAdapterChanges();
        } else if (id == R.id.ib_listing_type_grid) {
            mAdapter.setGridModeEnabled(true);
            mAdapter.reorderItems();
            setupListingTypeButtons();
            saveAdapterChanges();
        } else if (id == R.id.search_bar) {
            if (mFragmentMenuItemClickListener != null) {
                mFragmentMenuItemClickListener.onSearchBarClicked(2);
            }
        }
    }

    private void saveAdapterChanges() {
        // Persists the adapter's current mode, which is the value that applyAdapterChanges and the
        // USER_SELECTED_UPDATE check read later.
        PreferencesHelpers.setBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, mAdapter.isGridModeEnabled());
        EventsHelper.sendEvent(getContext(), "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED");
    }

    private void applyAdapterChanges() {
        // Grid mode is assumed when no preference has been saved yet.
        boolean isGridEnabled = PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, true);
        mAdapter.setGridModeEnabled(isGridEnabled);
        mAdapter.reorderItems();
    }

    private void setupListingTypeButtons() {
        boolean isGrid = mAdapter.isGridModeEnabled();
        // The button for the active mode stays fully opaque but is disabled; the other button is
        // dimmed to 25% and stays clickable. For example, in grid mode the list button is at 0.25
        // and enabled.
        mIbListingTypeList.setAlpha(isGrid ? 0.25f : 1f);
        mIbListingTypeList.setEnabled(isGrid);
        mIbListingTypeGrid.setAlpha(isGrid ? 1f : 0.25f);
        mIbListingTypeGrid.setEnabled(!isGrid);
    }

    // Podcasts
    @Override
    public Loader<List<Podcast>> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                // Only id 1 produces a loader, and every other id gets null. Without arguments,
                // the loader receives a null country code.
                return new PodcastsLoader(getActivity(), getArguments() != null ? getArguments().getString("ListFragment.ARGS_COUNTRY_CODE") : null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        //noinspection unchecked
        List<Podcast> podcasts = (List<Podcast>) data;

        // The existing click listener is carried over to the fresh adapter, so item clicks keep
        // reaching the host.
        mPbLoading.setVisibility(View.GONE);
        // addItems appends, so each reload from onStart, an in-app purchase event or an item
        // selection fills a fresh adapter instead of adding the loader's result to the last one's.
        CountryRadiosAdapter.OnItemClickedListener listener = mAdapter.mOnItemClickedListener;
        mAdapter = new PodcastsAdapter(getContext(), mLayoutManager.getSpanCount());
        mAdapter.setOnItemClickedListener(listener);
        applyAdapterChanges();
        mRvItems.setAdapter(mAdapter);
        mAdapter.addItems(podcasts);
        // An empty or fully filtered result shows the translated empty-list text instead of the
        // list.
        if (mAdapter.getItemCount() == 0) {
            mTvEmpty.setText(getString(R.string.TRANS_GENERAL_LIST_EMPTY));
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    private void reloadPodcasts() {
        // INVISIBLE rather than GONE keeps the empty view's space in the layout while loading.
        mPbLoading.setVisibility(View.VISIBLE);
        mTvEmpty.setVisibility(View.INVISIBLE);

        // A restart, rather than an init, makes each call load fresh data instead of redelivering
        // the previous result.
        startLoader(1, true);
    }

    // Utils
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections that arrive after the fragment has been detached are ignored.
        if (!isAdded()) {
            return;
        }

        reloadPodcasts();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void startLoader(final int id, final boolean restart) {
        // Loaders are only started while the fragment is attached
        if (!isAdded()) {
            return;
        }

        // restartLoader discards any existing loader with this id and starts a new load;
        // initLoader reuses an existing loader and its last result if there is one.
        if (restart) {
            getLoaderManager().<List<Podcast>>restartLoader(id, null, this);
        } else {
            getLoaderManager().initLoader(id, null, this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The LIST_PRESENTATION_TYPE_CHANGED handler reads this flag to skip the visible instance.
        mIsVisible = isVisibleToUser;
    }
}
