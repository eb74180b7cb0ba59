/*
 * Runs a search screen: each non-empty edit of the query restarts loader 0, whose SearchLoader
 * fetches results for the search type from the launch intent, and onLoadFinished rebuilds the
 * RecyclerView adapter from them. The grid or list choice lives in a shared preference. The toggle
 * buttons write that preference and broadcast a change event, and the receiver answers it by
 * reapplying the mode. A media browser connection, tied to onStart and onStop, keeps isPlaying and
 * currentPlayable current so each fresh adapter can mark the playing item. Tapping a podcast opens
 * its detail screen, while tapping any other playable sends a play command through the media
 * controller.
 */
package com.tordato.countryradios.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.media.service2.session.mapping.MapActivityToService;
import com.garlano.ituner.media.service2.session.mapping.MapServiceToActivity;
import com.garlano.ituner.utils.EngagementMessages;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.tordato.countryradios.adapters.CountryRadiosAdapter;
import com.tordato.countryradios.adapters.SearchAdapter;
import com.tordato.countryradios.loaders.SearchLoader;
import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager;
import com.tordato.radios.egypt.R;

import java.util.List;

public class SearchActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, LoaderManager.LoaderCallbacks<List<NavigationEntityItem>>, CountryRadiosAdapter.OnItemClickedListener {
    private static final String TAG = "SearchActivity";

    /**
     * Intent extra holding an int search type that is also handed to each SearchLoader. A value of
     * 1 picks the station hint, 2 picks the podcast hint, and any other value gets the generic
     * hint.
     */
    public static final String EXTRA_SEARCH_TYPE_KEY = SearchActivity.class.getName() + ".EXTRA_SEARCH_TYPE";

    /**
     * Delegates span sizes to whatever adapter mAdapter holds at layout time, so the lookup keeps
     * working after onLoadFinished swaps in a new adapter without being registered again.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return mAdapter.getSpanSize(position);
        }
    };

    private int mSearchType;
    private ImageButton mIbBack2;
    private ImageButton mIbSearch;
    private ViewGroup mSearchBar;
    private ImageButton mIbListingTypeList;
    private ImageButton mIbListingTypeGrid;
    private EditText mEtSearch;
    private TextView mTvEmpty;
    private ProgressBar mPbLoading;
    private GridLayoutManager mLayoutManager;
    private RecyclerView mRvItems;
    private SearchAdapter mAdapter;

    private MyMediaBrowserConnection mediaBrowserConnection;
    /**
     * Playback values cached by the media listeners below and kept on the activity, so every
     * adapter built in onLoadFinished can be marked with the current item straight away.
     */
    private boolean isPlaying;
    private Playable currentPlayable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cr_activity_search);

        // A launch without the extra yields 0, which falls to the generic hint in the switch
        // below.
        mSearchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE_KEY, 0);

        mIbBack2 = findViewById(R.id.ib_back_2);
        mIbSearch = findViewById(R.id.ib_search);
        mSearchBar = findViewById(R.id.search_bar);
        mIbListingTypeList = findViewById(R.id.ib_listing_type_list);
        mIbListingTypeGrid = findViewById(R.id.ib_listing_type_grid);
        mEtSearch = findViewById(R.id.et_search);
        mTvEmpty = findViewById(R.id.tv_empty);
        mPbLoading = findViewById(R.id.pb_loading);

        mIbBack2.setOnClickListener(this);
        mIbListingTypeList.setOnClickListener(this);
        mIbListingTypeGrid.setOnClickListener(this);
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setOnFocusChangeListener(this);

        @StringRes int hintId;
        switch (mSearchType) {
            case 1:
                hintId = R.string.TRANS_SEARCH_HINT_STATION;
                break;
            case 2:
                hintId = R.string.TRANS_SEARCH_HINT_PODCAST;
                break;
            default:
                hintId = R.string.TRANS_SEARCH_HINT;
                break;
        }
        mEtSearch.setHint(hintId);

        // The total span count comes from a resource integer, and the same count is handed to each
        // SearchAdapter so rows can be sized against it.
        mLayoutManager = new WrapContentGridLayoutManager(getResources().getInteger(R.integer.v_best_span_total));
        mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);

        mRvItems = findViewById(R.id.rv_list);
        mRvItems.setHasFixedSize(true);
        mRvItems.setItemViewCacheSize(30);
        mRvItems.setDrawingCacheEnabled(true);
        mRvItems.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        mRvItems.setLayoutManager(mLayoutManager);

        mAdapter = new SearchAdapter(this, mLayoutManager.getSpanCount());
        mAdapter.setOnItemClickedListener(this);

        // Applies the stored grid or list mode before the adapter is attached, so the first layout
        // already uses the saved mode.
        applyAdapterChanges();

        mRvItems.setAdapter(mAdapter);

        AdManager.getInstance().onCreate(this, R.id.banner_container);
        // The controller supplier reads mediaBrowserConnection when it is invoked, not at this
        // line, because the field is only assigned a few lines below.
        EngagementMessages.showMessageForSession(
                this,
                findViewById(R.id.cr_view_pager_wrapper),
                AnalyticsManager.getInstance().getSessionsCount(),
                ContextCompat.getColor(SearchActivity.this, R.color.v_best_color_highlight),
                -1,
                -1,
                () -> mediaBrowserConnection.getMediaController()
        );

        // Slides this screen in from the right; the overridden finish plays the mirror animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        /* initializing media controller */
        mediaBrowserConnection = new MyMediaBrowserConnection(this, MediaService2.class);
        // The connection built above is only connected in onStart and disconnected in onStop, so
        // these listeners receive callbacks only while the screen is started.
        mediaBrowserConnection.setConnectionListener(new SearchActivityConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new DataListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        mediaBrowserConnection.connect();

        // The toggle buttons and the adapter mode are refreshed here, since the presentation-changed
        // broadcast only reaches this screen between onStart and onStop.
        setupListingTypeButtons(PreferencesHelpers.getBooleanSetting(this, R.string.pref_key_best_list_is_grid, true));
        applyAdapterChanges();
        EventsHelper.registerReceiver(
                this,
                mEventsReceiver,
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.SHOW_ENGAGEMENT_MULTIPLE_PLAY",
                "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED",
                "com.garlano.mytuner.events.IN_APP_SUCCESSFUL"
        );

        AnalyticsManager.getInstance().subscribeToActivity(this, getLifecycle());
        AdManager.getInstance().onStart(this, R.id.banner_container);
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaBrowserConnection.disconnect();
        EventsHelper.unregisterReceiver(this, mEventsReceiver);
        AdManager.getInstance().onStop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events go to the cast volume helper first, and normal dispatch runs only when the
        // helper does not consume them.
        return GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the engagement messages, which this screen shows in
        // onCreate and on play events.
        EngagementMessages.onMessageResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Reverse of the onCreate slide, applied right after super.finish so the exit uses it.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////// EVENTS ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the four actions registered in onStart are expected here; any other action
            // matches no case and has no effect.
            switch (intent.getAction()) {
                case "com.garlano.mytuner.events.USER_SELECTED_UPDATE":
                    /* views are only refreshed in list mode */
                    if (PreferencesHelpers.getBooleanSetting(SearchActivity.this, R.string.pref_key_best_list_is_grid, true)) {
                        break;
                    }
                    mAdapter.updateAllViews();
                    break;

                case "com.garlano.mytuner.events.SHOW_ENGAGEMENT_MULTIPLE_PLAY":
                    // Stays null when the broadcast carries no extras, and is then passed on as
                    // null to showMessageForPlay.
                    Playable nav = null;
                    if (intent.getExtras() != null) {
                        nav = (Playable) intent.getExtras().getSerializable("com.garlano.mytuner.events.SHOW_ENGAGEMENT_MULTIPLE_PLAY_EXTRA_PLAYABLE");
                    }
                    EngagementMessages.showMessageForPlay(
                            SearchActivity.this,
                            findViewById(R.id.engagement_container),
                            nav,
                            ContextCompat.getColor(SearchActivity.this, R.color.v_best_color_highlight),
                            -1,
                            -1
                    );
                    break;

                case "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED":
                    // Also reached when this screen's own toggle buttons save a new mode, because
                    // saveAdapterChanges sends this same action.
                    applyAdapterChanges();
                    break;

                case "com.garlano.mytuner.events.IN_APP_SUCCESSFUL":
                    // Re-runs the query with the current field text, even when it is empty, unlike
                    // afterTextChanged.
                    reloadSearchResults();
                    break;
            }
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////// UI METHODS ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_listing_type_grid:
                // The buttons change at once, but the adapter layout changes only when the event
                // sent by saveAdapterChanges comes back through mEventsReceiver and calls
                // applyAdapterChanges.
                setupListingTypeButtons(true);
                saveAdapterChanges(true);
                break;
            case R.id.ib_listing_type_list:
                setupListingTypeButtons(false);
                saveAdapterChanges(false);
                break;
            case R.id.ib_back_2:
                // finish is overridden to play the reverse slide animation.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only the button for the mode that is not active stays enabled, dimmed to a quarter of full
     * opacity; the active one is drawn fully opaque, so tapping the current mode again does nothing.
     */
    private void setupListingTypeButtons(boolean isGrid) {
        mIbListingTypeList.setAlpha(isGrid ? 0.25f : 1.0f);
        mIbListingTypeList.setEnabled(isGrid);
        mIbListingTypeGrid.setAlpha(isGrid ? 1.0f : 0.25f);
        mIbListingTypeGrid.setEnabled(!isGrid);
    }

    private void saveAdapterChanges(boolean isGrid) {
        // The mode is persisted before the event is sent, so applyAdapterChanges, run by the
        // receiver, reads the new value.
        PreferencesHelpers.setBooleanSetting(this, R.string.pref_key_best_list_is_grid, isGrid);
        EventsHelper.sendEvent(this, "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED");
    }

    private void applyAdapterChanges() {
        // Reads the preference on each call instead of caching it, defaulting to grid;
        // reorderItems then lets the adapter rearrange its current items for that mode.
        boolean isGrid = PreferencesHelpers.getBooleanSetting(this, R.string.pref_key_best_list_is_grid, true);
        mAdapter.setGridModeEnabled(isGrid);
        mAdapter.reorderItems();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////// EDIT TEXT ////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // pass
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // pass
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text never triggers a search, so clearing the field leaves the last results on
        // screen. Every non-empty edit, even a single character, restarts the loader.
        if (s.length() > 0) {
            reloadSearchResults();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // pass
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search already runs on each edit, so the keyboard's search key only hides the
        // keyboard. Returning true consumes that action, and other actions return false so default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////// API //////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void reloadSearchResults() {
        // Shows the spinner and hides the empty message before loading; onLoadFinished hides the
        // spinner and decides on the message again.
        mPbLoading.setVisibility(View.VISIBLE);
        mTvEmpty.setVisibility(View.INVISIBLE);

        // Restarting rather than initialising discards any running or finished load for id 0, so a
        // new loader is created with the field's current text.
        startLoader(0, true);
    }

    private void startLoader(int loaderId, boolean restart) {
        // With restart true, a new loader is always created through onCreateLoader. With false, an
        // existing loader with the same id and its cached result are reused.
        if (restart) {
            getSupportLoaderManager().restartLoader(loaderId, null, this);
        } else {
            getSupportLoaderManager().initLoader(loaderId, null, this);
        }
    }

    ///////////////////////////////////////////// MEDIA ////////////////////////////////////////////
    class SearchActivityConnectionListener implements MyMediaBrowserConnection.ConnectionListener {

        /**
         * On connect, both cached values are read from the controller and pushed to the adapter.
         * Loading counts as playing, so an item that is still buffering is already marked.
         */
        @Override
        public void onConnected(MediaControllerCompat controller) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());

            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }

        @Override
        public void onDisconnected() {
            // After a disconnect nothing is marked as playing.
            isPlaying = false;
            currentPlayable = null;

            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }
    }

    /**
     * Handles changes after connection. A state change updates only isPlaying and a metadata
     * change updates only currentPlayable, each keeping the other cached value. Both read the
     * controller rather than the callback argument.
     */
    class DataListener implements MyMediaBrowserConnection.DataListener {

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            isPlaying = PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState());

            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();
            currentPlayable = MapServiceToActivity.toPlayable(mediaController.getMetadata(), ObfuscatedApplicationBase.instance.getDatabase());

            if (mAdapter != null) {
                mAdapter.updateSelected(isPlaying, currentPlayable);
            }
        }
    }

    ///////////////////////////////////////////// LOADER ///////////////////////////////////////////
    @NonNull
    @Override
    public Loader<List<NavigationEntityItem>> onCreateLoader(int id, Bundle args) {
        // Only id 0 is used. The loader captures the search type and the field text when it is
        // created, so a later edit needs a restart to take effect.
        switch (id) {
            case 0:
                mPbLoading.setVisibility(View.VISIBLE);
                return new SearchLoader(this, mSearchType, mEtSearch.getText().toString());
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<NavigationEntityItem>> loader, List<NavigationEntityItem> data) {
        mPbLoading.setVisibility(View.GONE);

        // addItems appends, so each search fills a fresh adapter instead of adding its results to
        // those of the previous search.
        mAdapter = new SearchAdapter(this, mLayoutManager.getSpanCount());
        mAdapter.setOnItemClickedListener(this);
        // The mode is applied before items are added, in the same order as in onCreate.
        applyAdapterChanges();
        mRvItems.setAdapter(mAdapter);
        mAdapter.addItems(data);
        // The new adapter has seen no media callback yet, so it is marked from the values cached
        // by the listeners.
        mAdapter.updateSelected(isPlaying, currentPlayable);

        // No results shows the generic empty-list text; otherwise the message is removed from the
        // layout.
        if (mAdapter.getItemCount() == 0) {
            String emptyMessage = getString(R.string.TRANS_GENERAL_LIST_EMPTY);

            mTvEmpty.setText(emptyMessage);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<NavigationEntityItem>> loader) {
        // pass
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////// ITEM CLICK ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onItemClicked(NavigationEntityItem item) {

        // Podcast is tested before Playable, so a podcast item opens its detail screen even if it
        // also matches Playable.
        if (item instanceof Podcast) {
            Podcast podcast = (Podcast) item;
            Intent intent = new Intent(SearchActivity.this, PodcastDetailActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable(PodcastDetailActivity.EXTRA_PODCAST_KEY, podcast);
            intent.putExtras(bundle);

            startActivity(intent);

        } else if (item instanceof Playable) {
            MediaControllerCompat mediaController = mediaBrowserConnection.getMediaController();

            // With no connected controller the tap is ignored and no interstitial is shown.
            if (mediaController != null) {
                // The item is sent together with the LIST tag inside the command bundle.
                Bundle extraBundle = MapActivityToService.toCommandBundle(SearchActivity.this, (Playable) item, "LIST");
                mediaController.sendCommand("COMMAND_PLAY_NEW_ITEM", extraBundle, null);
                AdManager.getInstance().showInterstitialForZapping();
            }
        }
    }
}
