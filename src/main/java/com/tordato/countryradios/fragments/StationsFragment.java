/*
 * Shows the stations of one selectable region in a RecyclerView that switches between list and
 * grid layout, and marks the station now playing. On start the radio-lists loader is restarted;
 * when it finishes, the region spinner is filled, the stored region is reselected and the stations
 * loader is restarted for it. Each stations result replaces the adapter. A media browser
 * connection, opened in onStart and closed in onStop, keeps isPlaying and currentPlayable current
 * and pushes them into whichever adapter is live. App-wide broadcasts keep the list or grid choice
 * in step between instances, scroll back to the top on tab reselection and reload the stations on
 * the in-app success event.
 */
package com.tordato.countryradios.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.media.service2.session.mapping.MapServiceToActivity;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.RadioList;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.tordato.countryradios.adapters.CountryRadiosAdapter;
import com.tordato.countryradios.adapters.StationsAdapter;
import com.tordato.countryradios.adapters.best.RegionSpinnerAdapter;
import com.tordato.countryradios.fragments.common.FragmentMenuItemClickListener;
import com.tordato.countryradios.loaders.RadioListLoader;
import com.tordato.countryradios.loaders.StationsLoader;
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager;
import com.tordato.radios.egypt.R;

import java.util.List;

/**
 * Uses the raw LoaderCallbacks type, so onLoadFinished gets an Object and casts it to a list of
 * navigation items for both loaders.
 */
public final class StationsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, LoaderManager.LoaderCallbacks {
    private static final String ARGS_TAB_ID = "ListFragment.ARGS_TAB_ID";
    private static final String ARGS_HAS_STATES = "ListFragment.ARGS_HAS_STATES";

    /**
     * Id 2 loads the region lists that fill the spinner, and id 1 loads the stations of the
     * selected region; onCreateLoader treats any id other than 2 as the stations loader.
     */
    private static final int LOADER_RADIOS_LIST_ID = 1;
    private static final int LOADER_RADIO_LISTS_ID = 2;

    private static final int SEARCH_TYPE_STATION = 1;

    private static final String EVENT_USER_SELECTED_UPDATE = "com.garlano.mytuner.events.USER_SELECTED_UPDATE";
    private static final String EVENT_LIST_PRESENTATION_TYPE_CHANGED = "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED";
    private static final String EVENT_TAB_RESELECTED = "com.garlano.mytuner.events.TAB_RESELECTED";
    private static final String EVENT_TAB_RESELECTED_TAB_ID = "com.garlano.mytuner.events.TAB_RESELECTED_TAB_ID";
    private static final String EVENT_IN_APP_SUCCESSFUL = "com.garlano.mytuner.events.IN_APP_SUCCESSFUL";

    private RecyclerView mRvItems;
    private GridLayoutManager mLayoutManager;
    private StationsAdapter mAdapter;
    private ImageButton mIbList;
    private ImageButton mIbListingTypeList;
    private ImageButton mIbListingTypeGrid;
    private Spinner mRegionSpinner;
    private TextView mTvEmpty;
    private TextView mEtSearch;
    private ProgressBar mPbLoading;
    private FragmentMenuItemClickListener mFragmentMenuItemClickListener;
    private ViewGroup mSearchBar;
    private ViewGroup mRadioListWrapper;
    /**
     * Set only from setUserVisibleHint and read only by the presentation-type event, so it stays
     * false until the pager reports visibility.
     */
    private boolean mIsVisible = false;

    private MyMediaBrowserConnection mediaBrowserConnection;
    /**
     * Cached playback state from the media session, kept so that an adapter created after a load
     * can be marked at once without waiting for the next session callback.
     */
    private Playable currentPlayable;
    private boolean isPlaying;

    /**
     * Both arguments are fixed when the fragment is created: the tab id is later matched against
     * tab-reselected events, and whether the database has states decides if the region selector is
     * shown.
     */
    public static StationsFragment newInstance(int tabId) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_TAB_ID, tabId);
        args.putSerializable(ARGS_HAS_STATES, RadioList.hasStates(ObfuscatedApplicationBase.instance.getDatabase()));
        StationsFragment fragment = new StationsFragment();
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

    @Override public void onDetach() {
        super.onDetach();
        mFragmentMenuItemClickListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cr_fragment_items_list, container, false);

        // The span total comes from an integer resource and is also passed to every
        // StationsAdapter, which uses it to answer the span lookup per position.
        mLayoutManager = new WrapContentGridLayoutManager(getResources().getInteger(R.integer.v_best_span_total));
        mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);

        mRvItems = v.findViewById(R.id.rv_list);
        mRvItems.setHasFixedSize(true);
        mRvItems.setItemViewCacheSize(30);
        mRvItems.setDrawingCacheEnabled(true);
        mRvItems.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        mRvItems.setLayoutManager(mLayoutManager);

        mAdapter = new StationsAdapter(getContext(), mLayoutManager.getSpanCount());
        // Clicks are forwarded only while the host activity implements
        // FragmentMenuItemClickListener and the fragment is attached; otherwise they are dropped.
        mAdapter.mOnItemClickedListener = new CountryRadiosAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(NavigationEntityItem item) {
                if (mFragmentMenuItemClickListener != null) {
                    mFragmentMenuItemClickListener.onItemClickedListener(item);
                }
            }
        };
        // Applies the stored list or grid choice before the adapter is attached; with no stored
        // value the preference defaults to grid.
        applyAdapterChanges();
        mRvItems.setAdapter(mAdapter);

        mIbList = v.findViewById(R.id.ib_radio_list);
        mIbList.setOnClickListener(this);

        mIbListingTypeList = v.findViewById(R.id.ib_listing_type_list);
        mIbListingTypeList.setOnClickListener(this);
        mIbListingTypeGrid = v.findViewById(R.id.ib_listing_type_grid);
        mIbListingTypeGrid.setOnClickListener(this);

        mRegionSpinner = v.findViewById(R.id.radio_list_spinner);
        RegionSpinnerAdapter spinnerAdapter = new RegionSpinnerAdapter(getContext(), R.layout.v_best_spinner_dropdown);
        mRegionSpinner.setAdapter(spinnerAdapter);
        mRegionSpinner.setOnItemSelectedListener(this);

        mSearchBar = v.findViewById(io.vallelin.locs.R.id.search_bar);
        mSearchBar.setOnClickListener(this);

        mRadioListWrapper = v.findViewById(R.id.radio_list_wrapper);
        mEtSearch = v.findViewById(R.id.et_search);
        mEtSearch.setHint(R.string.TRANS_SEARCH_HINT_STATION);
        mTvEmpty = v.findViewById(R.id.tv_empty);
        mPbLoading = v.findViewById(R.id.pb_loading);

        // Missing arguments count as no states, which hides the whole region selector wrapper.
        boolean hasStates = getArguments() != null && getArguments().getBoolean(ARGS_HAS_STATES, false);
        mRadioListWrapper.setVisibility(hasStates ? View.VISIBLE : View.GONE);

        // The listeners are registered here once per view, while connect and disconnect follow
        // onStart and onStop, so they can fire several times over the view's life.
        mediaBrowserConnection = new MyMediaBrowserConnection(getContext(), MediaService2.class);
        mediaBrowserConnection.setConnectionListener(new ConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new DataListener());

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart so the button states match the adapter mode, which may have changed
        // through the presentation-type event while the fragment was stopped.
        setupListingTypeButtons();

        mediaBrowserConnection.connect();
        // Only the region lists are loaded here; the stations load follows from onLoadFinished
        // once a region is selected.
        startLoader(LOADER_RADIO_LISTS_ID, true);
        EventsHelper.registerReceiver(getContext(), mEventsReceiver, EVENT_USER_SELECTED_UPDATE, EVENT_LIST_PRESENTATION_TYPE_CHANGED, EVENT_TAB_RESELECTED, EVENT_IN_APP_SUCCESSFUL);
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaBrowserConnection.disconnect();
        // Unregistering in onStop means broadcasts sent while stopped are missed; onStart reloads
        // the region lists and stations.
        EventsHelper.unregisterReceiver(getContext(), mEventsReceiver);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each mode button sets the mode, reorders the items for it, updates the button states and
        // then saves and broadcasts the choice so other instances follow.
        if (id == R.id.ib_listing_type_list) {
            mAdapter.setGridModeEnabled(false);
            mAdapter.reorderItems();
            setupListingTypeButtons();
            saveAdapterChanges();
        } else if (id == R.id.ib_listing_type_grid) {
            mAdapter.setGridModeEnabled(true);
            mAdapter.reorderItems();
            setupListingTypeButtons();
            saveAdapterChanges();
        } else if (id == R.id.ib_radio_list) {
            // The list button only opens the region spinner; the reload happens later in
            // onItemSelected.
            mRegionSpinner.performClick();
        } else if (id == io.vallelin.locs.R.id.search_bar) {
            if (mFragmentMenuItemClickListener != null) {
                mFragmentMenuItemClickListener.onSearchBarClicked(SEARCH_TYPE_STATION);
            }
        }
    }

    private void saveAdapterChanges() {
        // The broadcast also reaches this fragment's own receiver, which ignores it while
        // mIsVisible is true because the change is already applied here.
        PreferencesHelpers.setBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, mAdapter.isGridModeEnabled());
        EventsHelper.sendEvent(getContext(), EVENT_LIST_PRESENTATION_TYPE_CHANGED);
    }

    private void applyAdapterChanges() {
        boolean useGridView = PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, true);
        mAdapter.setGridModeEnabled(useGridView);
        mAdapter.reorderItems();
    }

    /**
     * Only the mode that is not active is enabled, dimmed to a quarter of full opacity; the active
     * one is drawn fully opaque.
     */
    private void setupListingTypeButtons() {
        boolean useGridView = mAdapter.isGridModeEnabled();
        mIbListingTypeList.setAlpha(useGridView ? 0.25f : 1);
        mIbListingTypeList.setEnabled(useGridView);
        mIbListingTypeGrid.setAlpha(useGridView ? 1 : 0.25f);
        mIbListingTypeGrid.setEnabled(!useGridView);
    }

    /**
     * Reads the mAdapter field on each call rather than a captured adapter, so it follows the
     * adapter that onLoadFinished swaps in.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return mAdapter.getSpanSize(position);
        }
    };

    private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or an intent without an action is ignored.
            String action = intent != null ? intent.getAction() : null;
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (action == null) {
                return;
            }
            switch (action) {
                case EVENT_USER_SELECTED_UPDATE:
                    // The views are refreshed only when the stored choice is list mode; when it is
                    // grid, or unset and so defaulting to grid, the event does nothing.
                    if (PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid, true)) {
                        break;
                    }
                    mAdapter.updateAllViews();
                    break;
                case EVENT_LIST_PRESENTATION_TYPE_CHANGED:
                    // Only fragments not currently visible re-read the preference, bringing their
                    // mode and buttons in line with the one the user changed.
                    if (!mIsVisible) {
                        applyAdapterChanges();
                        setupListingTypeButtons();
                    }
                    break;
                case EVENT_TAB_RESELECTED:
                    // A missing extra or missing argument gives -1; the scroll runs only when the
                    // reselected tab matches this fragment's tab. With 200 items and the first
                    // visible at 120, maxScroll is 30, so the list jumps to 30 and then animates
                    // to 0 instead of animating across 120 rows.
                    int tabId = extras != null ? extras.getInt(EVENT_TAB_RESELECTED_TAB_ID, -1) : -1;
                    if (tabId == (getArguments() != null ? getArguments().getInt(ARGS_TAB_ID, -1) : -1)) {
                        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                        int maxScroll = Math.min(mAdapter.getItemCount(), 30);
                        if (firstItem > (maxScroll)) {
                            mRvItems.scrollToPosition(maxScroll);
                        }
                        mRvItems.smoothScrollToPosition(0);
                    }
                    break;
                case EVENT_IN_APP_SUCCESSFUL:
                    reloadRadios();
                    break;
            }
        }
    };

    @Override
    public Loader<List<NavigationEntityItem>> onCreateLoader(int id, Bundle args) {
        // The stations loader reads the spinner selection at creation, so it depends on the region
        // lists having loaded and a selection having been made.
        if (id == LOADER_RADIO_LISTS_ID) {
            return new RadioListLoader(getActivity());
        } else {
            RadioList radioList = (RadioList) mRegionSpinner.getSelectedItem();
            return new StationsLoader(getActivity(), radioList);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        List<NavigationEntityItem> items = (List<NavigationEntityItem>) data;

        if (loader.getId() == LOADER_RADIO_LISTS_ID) {
            // Load radio lists names
            SpinnerAdapter adapter = mRegionSpinner.getAdapter();
            // The spinner is refilled only when its adapter is an ArrayAdapter; the same loaded
            // items serve as the spinner entries.
            if (adapter instanceof ArrayAdapter) {
                ArrayAdapter spinnerAdapter = (ArrayAdapter) adapter;
                spinnerAdapter.clear();
                spinnerAdapter.addAll(items);
            }

            // Select current region; a stored value of 0 selects the first entry
            long currentRadioList = PreferencesHelpers.getLongSetting(getContext(), R.string.pref_key_cr_current_radio_list, 0L);
            int count = mRegionSpinner.getCount();
            for (int i = 0; i < count; i++) {
                if (mRegionSpinner.getItemIdAtPosition(i) == currentRadioList || currentRadioList == 0L) {
                    mRegionSpinner.setSelection(i, false);
                    break;
                }
            }

            // If no item id matched the stored region, the first entry is selected; with an empty
            // list nothing is selected.
            if (mRegionSpinner.getSelectedItemPosition() == -1 && count > 0) {
                mRegionSpinner.setSelection(0, false);
            }

            // Reload radios
            reloadRadios();
        } else {
            mPbLoading.setVisibility(View.GONE);
            // addItems appends, so each load fills a fresh adapter instead of adding the stations
            // to those of the previous load.
            CountryRadiosAdapter.OnItemClickedListener listener = mAdapter.mOnItemClickedListener;
            mAdapter = new StationsAdapter(getContext(), mLayoutManager.getSpanCount());
            mAdapter.mOnItemClickedListener = listener;
            applyAdapterChanges();
            mRvItems.setAdapter(mAdapter);
            mAdapter.addItems(items);
            // The cached playback state marks the playing station in the new adapter without
            // waiting for a session callback.
            mAdapter.updateSelected(isPlaying, currentPlayable);

            // The empty message is shown only after the stations load; reloadRadios hides it while
            // loading.
            if (mAdapter.getItemCount() == 0) {
                String errorMessage = getString(R.string.TRANS_GENERAL_LIST_EMPTY);
                mTvEmpty.setText(errorMessage);
                mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    private void reloadRadios() {
        mPbLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the message's space in the layout while the spinner is
        // shown.
        mTvEmpty.setVisibility(View.INVISIBLE);
        startLoader(LOADER_RADIOS_LIST_ID, true);
    }

    private void startLoader(int loaderId, boolean restart) {
        // Loaders are started only while the fragment is added, so events received after removal
        // do not start a load.
        if (!isAdded()) {
            return;
        }

        // Restarting discards any earlier loader with the same id and its results, so a new region
        // or event always triggers a fresh query; every call in this class passes true.
        if (restart) {
            getLoaderManager().restartLoader(loaderId, null, this);
        } else {
            getLoaderManager().initLoader(loaderId, null, this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsVisible mirrors the pager hint so the presentation-type event can tell the fragment
        // where the user made the change.
        mIsVisible = isVisibleToUser;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!isAdded()) {
            return;
        }

        // Stores the row id of the chosen region so that the next region-lists load can reselect
        // it, then reloads the stations for it.
        PreferencesHelpers.setLongSetting(getContext(), R.string.pref_key_cr_current_radio_list, mRegionSpinner.getItemIdAtPosition(position));
        reloadRadios();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
    }

    final class ConnectionListener implements MyMediaBrowserConnection.ConnectionListener {

        @Override
        public void onConnected(MediaControllerCompat controller) {
            // The controller is read from the connection rather than the callback argument;
            // isPlaying is true for loading as well as playing states.
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();

            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }

        @Override
        public void onDisconnected() {
            // On disconnect nothing is shown as playing until a new connection reports the session
            // state.
            isPlaying = false;
            currentPlayable = null;
            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }
    }

    final class DataListener implements MyMediaBrowserConnection.DataListener {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            // Only the playing flag is refreshed here; currentPlayable keeps its last value until
            // metadata changes.
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            // The session metadata is mapped back to a database Playable so the adapter can match
            // it against its station items.
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }
    }
}
