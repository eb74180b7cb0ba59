/*
 * Shows the items of one home tab in a RecyclerView whose grid or list mode follows a shared
 * preference. A loader with id 1 fetches the items on every resume and on selected broadcast
 * events, and each result is placed into a freshly built adapter. A media browser connection,
 * opened in onStart and closed in onStop, keeps isPlaying and currentPlayable current. Those two
 * values are pushed to the adapter so that the playing item is marked. The broadcast receiver is
 * registered and unregistered on the same onStart/onStop cycle, so events are handled only while
 * the fragment is started.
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
import android.widget.ProgressBar;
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
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.tordato.countryradios.adapters.CountryRadiosAdapter;
import com.tordato.countryradios.adapters.HomeTabItemAdapter;
import com.tordato.countryradios.fragments.common.FragmentMenuItemClickListener;
import com.tordato.countryradios.loaders.HomeTabItemLoader;
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager;
import com.tordato.radios.egypt.R;
import com.crashlytics.android.Crashlytics;

import java.util.List;

/**
 * A fragment representing a list of items.
 */
public class HomeTabItemFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<NavigationEntityItem>> {

    private final static String TAG = "HomeTabItemFragment";

    private FragmentMenuItemClickListener mFragmentMenuItemClickListener;

    RecyclerView mRvItems;
    private ProgressBar mPbLoading;
    private TextView mTvEmpty;

    private MyMediaBrowserConnection mediaBrowserConnection;
    private GridLayoutManager mLayoutManager;
    private HomeTabItemAdapter mAdapter;

    private boolean mIsVisible = false;

    /**
     * Reads the mAdapter field each time it is called. Because onLoadFinished replaces the
     * adapter, span sizes therefore always come from the adapter currently attached.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return mAdapter.getSpanSize(position);
        }
    };

    /**
     * Favorites reload on a user-selection update because their contents may have changed. Other
     * tabs only rebind their views, and only in list mode. A purchase always reloads, and a
     * location update reloads only the NEAR_ME tab.
     */
    private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action is ignored.
            String action = (intent != null) ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            switch (action) {
                case "com.garlano.mytuner.events.USER_SELECTED_UPDATE":
                    if (!getHomeTabType().equals("FAVORITES")) {
                        if (!PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid,
                                true)) {
                            mAdapter.updateAllViews();
                        }
                    } else {
                        startLoader(1, true);
                    }
                    break;
                case "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED":
                    updateAdapterLayout();
                    break;
                case "com.garlano.mytuner.events.IN_APP_SUCCESSFUL":
                    startLoader(1, true);
                    break;
                case "com.garlano.mytuner.location.LOCATION_UPDATED":
                    if (getHomeTabType().equals("NEAR_ME")) {
                        startLoader(1, true);
                    }
                    break;
            }
        }
    };

    private boolean isPlaying;
    private Playable currentPlayable;

    public HomeTabItemFragment() {
    }

    /**
     * The tab type is kept in the arguments, so getHomeTabType still returns it after the fragment
     * is recreated.
     */
    public static HomeTabItemFragment newInstance(String screenType) {
        HomeTabItemFragment fragment = new HomeTabItemFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("HomeTabItemFragment.ARGS_HOME_TAB_TYPE", screenType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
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

    /**
     * Returns null when there are no arguments. The receiver, onLoadFinished and the span logic
     * call equals or switch on the result, so the fragment is expected to be built through
     * newInstance.
     */
    final String getHomeTabType() {
        return (getArguments() != null) ? getArguments().getString("HomeTabItemFragment.ARGS_HOME_TAB_TYPE") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.cr_fragment_home_tab_item, container, false);

        // The column total comes from a resource integer. The adapter is given the same span count
        // so that its span sizes add up against it.
        int columnCount = getResources().getInteger(R.integer.v_best_span_total);
        mLayoutManager = new WrapContentGridLayoutManager(columnCount);
        mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);

        mRvItems = rootView.findViewById(R.id.rv_list);
        // The fixed-size hint tells RecyclerView that adapter changes do not resize the list
        // itself. The view cache keeps up to 30 off-screen item views bound and ready for reuse.
        mRvItems.setHasFixedSize(true);
        mRvItems.setItemViewCacheSize(30);
        mRvItems.setDrawingCacheEnabled(true);
        mRvItems.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        mRvItems.setLayoutManager(mLayoutManager);

        mAdapter = new HomeTabItemAdapter(getContext(), mLayoutManager.getSpanCount());
        mAdapter.setContentType(getHomeTabType());
        mAdapter.setOnItemClickedListener(new CountryRadiosAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(NavigationEntityItem navigationEntityItem) {
                if (mFragmentMenuItemClickListener != null) {
                    mFragmentMenuItemClickListener.onItemClickedListener(navigationEntityItem);
                }
            }
        });

        mRvItems.setAdapter(mAdapter);

        mTvEmpty = rootView.findViewById(R.id.tv_empty);
        mPbLoading = rootView.findViewById(R.id.pb_loading);

        // Applies the stored grid or list mode before any items arrive.
        updateAdapterLayout();

        // The connection listeners fill isPlaying and currentPlayable. Connecting is left to
        // onStart.
        mediaBrowserConnection = new MyMediaBrowserConnection(getContext(), MediaService2.class);
        mediaBrowserConnection.setConnectionListener(new ConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new DataListener());

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        mediaBrowserConnection.connect();

        EventsHelper.registerReceiver(getContext(), mEventsReceiver,
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
                "com.garlano.mytuner.location.LOCATION_UPDATED",
                "com.garlano.mytuner.events.IN_APP_SUCCESSFUL");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarting on each resume reloads the list when the user comes back, for example so
        // recents include a station that was just played.
        startLoader(1, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        mIsVisible = isVisibleToUser;
    }

    @Override
    public void onStop() {
        super.onStop();

        mediaBrowserConnection.disconnect();

        EventsHelper.unregisterReceiver(getContext(), mEventsReceiver);
    }

    private void updateAdapterLayout() {
        boolean isGrid = PreferencesHelpers.getBooleanSetting(getContext(), R.string.pref_key_best_list_is_grid,
                true);
        mAdapter.setGridModeEnabled(isGrid);
        mAdapter.reorderItems();
    }

    private void updateAdapterSelectedPosition() {
        if (mAdapter != null) {
            mAdapter.updateSelected(isPlaying, currentPlayable);
        }
    }

    /**
     * onConnected reads both the playback state and the metadata from the controller.
     * onDisconnected clears both, so no item stays marked as playing.
     */
    final class ConnectionListener implements MyMediaBrowserConnection.ConnectionListener {

        @Override
        public void onConnected(MediaControllerCompat controller) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            // Loading counts as playing, so a station that is still buffering is already marked.
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            updateAdapterSelectedPosition();
        }

        @Override
        public void onDisconnected() {
            isPlaying = false;
            currentPlayable = null;
            updateAdapterSelectedPosition();
        }
    }

    /**
     * Each callback refreshes only the value it concerns. The value is read back from the
     * controller instead of from the callback argument.
     */
    final class DataListener implements MyMediaBrowserConnection.DataListener {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            updateAdapterSelectedPosition();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            updateAdapterSelectedPosition();
        }
    }

    /**
     * restartLoader discards any earlier loader with this id, and forceLoad starts a fetch even if
     * a result is already cached. Every call in this class passes restart as true.
     */
    private void startLoader(int id, boolean restart) {
        if (restart) {
            getLoaderManager().restartLoader(id, null, this).forceLoad();
        } else {
            getLoaderManager().initLoader(id, null, this).forceLoad();
        }
    }

    /**
     * Only id 1 yields a loader; any other id returns null.
     */
    @Override
    public final Loader<List<NavigationEntityItem>> onCreateLoader(int id, Bundle args) {
        Loader<List<NavigationEntityItem>> loader = null;
        switch (id) {
            case 1:
                Crashlytics.log("HomeTabItemFragment: loading items for " + getHomeTabType());
                loader = new HomeTabItemLoader(getActivity(), getHomeTabType());
                break;
        }
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader<List<NavigationEntityItem>> loader, List<NavigationEntityItem> data) {
        List<NavigationEntityItem> items = data;
        // items.size() requires the loader to deliver a non-null list.
        Crashlytics.log("HomeTabItemFragment: load finished for " + getHomeTabType() + " with count=" + items.size());

        mPbLoading.setVisibility(View.GONE);

        // addItems appends, so each load fills a fresh adapter instead of adding the items to
        // those of the previous load. Emptiness is judged on the adapter's count afterwards.
        CountryRadiosAdapter.OnItemClickedListener listener = mAdapter.mOnItemClickedListener;
        // The old adapter's click listener is copied over first, so item clicks keep reaching the
        // host after the swap.
        mAdapter = new HomeTabItemAdapter(getContext(), mLayoutManager.getSpanCount());
        mAdapter.setContentType(getHomeTabType());
        mAdapter.setOnItemClickedListener(listener);
        // Sets the grid or list mode on the new adapter before it is attached and filled.
        updateAdapterLayout();
        mRvItems.setAdapter(mAdapter);
        mAdapter.addItems(items);

        // The empty text depends on the tab type. For example, NEAR_ME shows its own message, and
        // any type not listed gets the generic empty-list text.
        if (mAdapter.getItemCount() == 0) {
            String txt;
            switch (getHomeTabType()) {
                case "FAVORITES":
                    txt = getString(R.string.TRANS_HOME_EMPTY_FAVORITES);
                    break;
                case "RECENTS":
                    txt = getString(R.string.TRANS_HOME_EMPTY_RECENTS);
                    break;
                case "NEAR_ME":
                    txt = getString(R.string.TRANS_HOME_EMPTY_NEAR_ME);
                    break;
                default:
                    txt = getString(R.string.TRANS_GENERAL_LIST_EMPTY);
                    break;
            }
            mTvEmpty.setText(txt);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }

        // The new adapter starts with no item marked, so the current playback state is applied to
        // it again.
        updateAdapterSelectedPosition();
    }

    /**
     * The adapter keeps its own copy of the items, so there is nothing here to clear when the
     * loader resets.
     */
    @Override
    public void onLoaderReset(Loader<List<NavigationEntityItem>> loader) {
        // nothing to release
    }
}
