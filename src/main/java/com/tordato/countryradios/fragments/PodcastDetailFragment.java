/*
 * Shows one podcast's detail screen: a header with its picture and description, a grid of its
 * episodes, and a toolbar with back and favorite actions. Episodes come from a loader that runs
 * again on every start and after a successful in-app purchase event; each finished load replaces
 * the grid's adapter. A media browser connection, opened in onStart and closed in onStop, reports
 * the playing item and state, which are kept in currentPlayable and isPlaying and pushed to the
 * adapter to mark the selected episode. Clicking a playable episode sends a play command through
 * the same connection.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.media.service2.session.mapping.MapActivityToService;
import com.garlano.ituner.media.service2.session.mapping.MapServiceToActivity;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.tordato.countryradios.adapters.CountryRadiosAdapter;
import com.tordato.countryradios.adapters.PodcastDetailAdapter;
import com.tordato.countryradios.fragments.common.FragmentBackClickListener;
import com.tordato.countryradios.loaders.PodcastDetailData;
import com.tordato.countryradios.loaders.PodcastDetailLoader;
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager;
import com.tordato.radios.egypt.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own toolbar menu listener, loader callback and episode click listener, so all
 * three paths share the fields below.
 */
public class PodcastDetailFragment extends Fragment implements Toolbar.OnMenuItemClickListener, LoaderManager.LoaderCallbacks<PodcastDetailData>, CountryRadiosAdapter.OnItemClickedListener {

    private static final String TAG = PodcastDetailFragment.class.toString();

    private TextView mTvEmpty;
    private ProgressBar mPbLoading;
    private PodcastDetailAdapter mListAdapter;

    /**
     * Last known playing item and state. Both connection listeners write them, and onLoadFinished
     * reads them so a freshly built adapter starts with the right selection.
     */
    private Playable currentPlayable;
    private boolean isPlaying;
    /**
     * Created in onCreateView but connected only between onStart and onStop.
     */
    private MyMediaBrowserConnection mediaBrowserConnection;

    private MenuItem mFavoriteIcon;
    private ImageView mPodcastIvIcon;
    private TextView mPodcastTvDesc;
    private View mPodcastHeader;
    /**
     * Stays null when the host context does not implement FragmentBackClickListener, which makes
     * the toolbar back button do nothing.
     */
    private FragmentBackClickListener mBackClickListener;

    /**
     * The podcast travels in the argument bundle under the same key that getPodcast reads back.
     */
    public static PodcastDetailFragment newInstance(Podcast podcast) {
        Bundle args = new Bundle();
        args.putSerializable("GridFragment.ARG_PODCAST", podcast);

        PodcastDetailFragment instance = new PodcastDetailFragment();
        instance.setArguments(args);

        return instance;
    }

    /**
     * Returns null when no arguments were set; callers then hide the header and skip the title.
     */
    private Podcast getPodcast() {
        if (getArguments() != null) {
            return (Podcast) getArguments().getSerializable("GridFragment.ARG_PODCAST");
        }

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cr_fragment_podcast_detail, container, false);

        mTvEmpty = rootView.findViewById(R.id.tv_empty);
        mPbLoading = rootView.findViewById(R.id.pb_loading);

        // The span count comes from a resource, and each item's span is left to the adapter.
        int bestSpans = getResources().getInteger(R.integer.v_best_span_total);
        GridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(bestSpans);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Reads the field on every call rather than capturing an adapter, so the lookup
                // follows the new adapter that onLoadFinished installs.
                return mListAdapter.getSpanSize(i);
            }
        });

        mListAdapter = new PodcastDetailAdapter(getContext());
        mListAdapter.setOnItemClickedListener(this);
        RecyclerView mRecyclerView = rootView.findViewById(R.id.rv_items);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mListAdapter);

        mPodcastHeader = rootView.findViewById(R.id.podcast_header);
        mPodcastIvIcon = rootView.findViewById(R.id.iv_podcast_icon);
        mPodcastTvDesc = rootView.findViewById(R.id.tv_podcast_desc);

        // Without a podcast the header is emptied and hidden, and the toolbar keeps its default
        // title.
        Podcast podcast = getPodcast();
        if (podcast != null) {
            mPodcastTvDesc.setText(podcast.getDescription());
            Picasso.get().load(podcast.getImageURL(true)).fit().centerCrop().into(mPodcastIvIcon);
        } else {
            mPodcastTvDesc.setText("");
            mPodcastHeader.setVisibility(View.GONE);
        }

        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.cr_grid_action_back);
        toolbar.setNavigationOnClickListener(mHomeClickListener);
        toolbar.inflateMenu(R.menu.v_podcast_menu);
        mFavoriteIcon = toolbar.getMenu().findItem(R.id.action_favorite);
        // Must run after the menu is inflated, since it sets the icon only when mFavoriteIcon was
        // found.
        refreshFavoriteIcon(podcast);

        if (podcast != null) {
            toolbar.setTitle(podcast.getTitle(getContext()));
        }

        toolbar.setOnMenuItemClickListener(this);
        toolbar.setVisibility(View.VISIBLE);
        setHasOptionsMenu(true);

        mediaBrowserConnection = new MyMediaBrowserConnection(getContext(), MediaService2.class);
        mediaBrowserConnection.setConnectionListener(new ConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new DataListener());

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FragmentBackClickListener) {
            mBackClickListener = (FragmentBackClickListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mBackClickListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading on every start refreshes the episode list after returning to the fragment.
        reloadPodcasts();
        mediaBrowserConnection.connect();

        EventsHelper.registerReceiver(getContext(), mEventsReceiver,
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.IN_APP_SUCCESSFUL");
    }

    @Override
    public void onStop() {
        super.onStop();

        mediaBrowserConnection.disconnect();
        EventsHelper.unregisterReceiver(getContext(), mEventsReceiver);
    }

    /***
     * Data loading
     */

    @NonNull
    @Override
    public Loader<PodcastDetailData> onCreateLoader(int id, @Nullable Bundle args) {
        // Id 1 is the only loader this fragment starts, through reloadPodcasts, and it loads the
        // podcast from the arguments.
        switch (id) {
            case 1:
                return new PodcastDetailLoader(getContext(), getPodcast());
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<PodcastDetailData> loader, PodcastDetailData data) {
        int visibility;

        // A null result hides the spinner and shows the empty label while the current list stays
        // as it was.
        if (data == null) {
            mPbLoading.setVisibility(View.GONE);
            visibility = View.VISIBLE;
        } else {
            // The loaded description replaces the one set from the arguments in onCreateView.
            mPodcastTvDesc.setText(data.description);

            List<NavigationEntityItem> customData = new ArrayList<>();
            // Null or empty episode lists give an empty grid, and null entries are dropped. For
            // example, three episodes with one null give two items and the empty label is hidden.
            if (data.episodes != null && !data.episodes.isEmpty()) {
                for (PodcastEpisode item : data.episodes) {
                    if (item != null) {
                        customData.add(item);
                    }
                }
            }
            // addItems appends, so each load through reloadPodcasts fills a fresh adapter instead
            // of adding the loaded episodes to whatever the previous one held.
            mListAdapter = new PodcastDetailAdapter(getContext());
            mListAdapter.setOnItemClickedListener(this);
            ((RecyclerView) getView().findViewById(R.id.rv_items)).setAdapter(mListAdapter);
            mListAdapter.addItems(customData);
            // The new adapter has no selection yet, so the last known playback state is applied to
            // it straight away.
            mListAdapter.updateSelected(isPlaying, currentPlayable);
            mPbLoading.setVisibility(View.GONE);
            // The empty label reflects the adapter's count after this load.
            visibility = mListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE;
        }
        mTvEmpty.setVisibility(visibility);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<PodcastDetailData> loader) {

    }

    /**
     * Shows the spinner and hides the empty label until onLoadFinished decides what to show.
     */
    private void reloadPodcasts() {
        mTvEmpty.setVisibility(View.GONE);
        mPbLoading.setVisibility(View.VISIBLE);

        startLoader(1, true);
    }

    /**
     * Does nothing when the fragment is not attached. With restart true any running or finished
     * load for the id is thrown away and a new one starts. The other branch destroys first, so
     * initLoader cannot reuse old data either.
     */
    private void startLoader(int loader, boolean restart) {
        if (!isAdded()) {
            return;
        }

        // The bundle is empty because onCreateLoader takes the podcast from the fragment
        // arguments.
        Bundle bundle = new Bundle();
        if (restart) {
            getLoaderManager().restartLoader(loader, bundle, this);
        } else {
            getLoaderManager().destroyLoader(loader);
            getLoaderManager().initLoader(loader, bundle, this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the favorite item is handled; any other id returns false so the click can be
        // handled elsewhere.
        switch (item.getItemId()) {
            case R.id.action_favorite:
                Podcast podcast = getPodcast();
                // The toggle returns the new state, true meaning the podcast is now a favorite.
                // The icon is set from that value rather than by reading the database again.
                boolean newState = UserSelectedEntityQueries.INSTANCE.toggleAsFavoriteAndSync(
                        getContext(),
                        ObfuscatedApplicationBase.instance.getDatabase(),
                        podcast);

                item.setIcon(newState ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite);
                // Report event
                if (newState) {
                    AnalyticsManager.getInstance().reportEvent(AnalyticsManager.Network.Firebase, "ADDED_FAVORITE", "", "", 0L);
                }

                return true;
        }

        return false;
    }

    /**
     * Reads the favorite flag from the application's database and picks the filled or outline icon
     * to match.
     */
    private void refreshFavoriteIcon(Podcast podcast) {
        if (mFavoriteIcon != null) {
            boolean favorite = UserSelectedEntityQueries.INSTANCE.isFavorite(ObfuscatedApplicationBase.instance.getDatabase(), podcast);
            mFavoriteIcon.setIcon(favorite ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite);
        }
    }

    /***
     * Events Handling
     */

    private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // A change to user selections may change this podcast's favorite state, so only the
            // icon is refreshed. A successful purchase reloads the whole episode list.
            switch (action) {
                case "com.garlano.mytuner.events.USER_SELECTED_UPDATE":
                    refreshFavoriteIcon(getPodcast());
                    break;

                case "com.garlano.mytuner.events.IN_APP_SUCCESSFUL":
                    reloadPodcasts();
                    break;
            }
        }
    };

    /**
     * Hands the back action to the host; the listener is cleared in onDetach.
     */
    private View.OnClickListener mHomeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mBackClickListener != null) {
                mBackClickListener.onBackPressed();
            }
        }
    };

    /**
     * Items that are not Playable are ignored, and so are clicks while no media controller is
     * available. The play command is tagged with the "LIST" source. An interstitial is requested
     * after each play command is sent.
     */
    @Override
    public void onItemClicked(NavigationEntityItem item) {
        // MediaBrowser stuff
        if ((item instanceof Playable) && mediaBrowserConnection.getMediaController() != null) {
            Bundle commandData = MapActivityToService.toCommandBundle(getContext(), (Playable) item, "LIST");
            mediaBrowserConnection.getMediaController().sendCommand("COMMAND_PLAY_NEW_ITEM", commandData, null);
            AdManager.getInstance().showInterstitialForZapping();
        }
    }

    /**
     * Each callback reads the current value from the controller rather than its argument, stores
     * it, and refreshes the selection. The adapter check covers callbacks that arrive before any
     * adapter exists.
     */
    final class DataListener implements MyMediaBrowserConnection.DataListener {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            // Loading counts as playing here, so an episode that is still buffering already shows
            // as selected.
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            if (mListAdapter != null) {
                mListAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            // Maps the service metadata to a Playable through the application's database so the
            // adapter can match it against its episodes.
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            if (mListAdapter != null) {
                mListAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }
    }

    /**
     * Keeps the playback fields in line with the connection's lifetime.
     */
    final class ConnectionListener implements MyMediaBrowserConnection.ConnectionListener {
        @Override
        public void onConnected(MediaControllerCompat controller) {
            // Reads both state and metadata as soon as the connection opens, so the grid shows the
            // current item without waiting for a change callback.
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());
            if (mListAdapter != null) {
                mListAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }

        @Override
        public void onDisconnected() {
            // After a disconnect nothing counts as playing, which clears the selection in the
            // grid.
            isPlaying = false;
            currentPlayable = null;
            if (mListAdapter != null) {
                mListAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }
    }
}
