/*
 * A compact player bar that connects to the media service, mirrors its playback state and current
 * station in a few views, and turns taps into transport commands, a favorite toggle, the no-ads or
 * equalizer action, or a jump to the full player screen. The browser connection and an app-event
 * broadcast receiver are attached in onStart and released in onStop. mediaController is non-null
 * only between the connection callbacks onConnected and onDisconnected. Every visual refresh
 * funnels through setupPlayerViews, which tolerates a null controller by hiding the bar.
 */
package com.tordato.countryradios.fragments.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.MusicMetadata;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.media.service2.session.mapping.MapServiceToActivity;
import com.garlano.ituner.utils.Utils;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.tordato.countryradios.activities.PlayerActivity;
import com.tordato.radios.egypt.R;

/**
 * Acts as the single click listener for the bar and its buttons, dispatching on the clicked view's
 * id.
 */
public class MiniPlayerFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = MiniPlayerFragment.class.getSimpleName();

    private View mPlayerWrapper;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private ImageButton mIbPlayStop;
    private ImageButton mIbFavorite;
    private ImageButton mIbMore;
    private ImageButton mIbPro;
    private View mIbPlayStopWrapper;

    /**
     * Created with each view in onCreateView; its listeners are inner classes that write
     * mediaController and refresh this fragment's views.
     */
    private MyMediaBrowserConnection mediaBrowserConnection;
    /**
     * Null whenever the service is not connected, so every use checks it first.
     */
    private MediaControllerCompat mediaController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cr_fragment_miniplayer, container, false);

        mPlayerWrapper = root.findViewById(R.id.cr_player);
        mTvTitle = (TextView) root.findViewById(R.id.tv_title);
        mTvSubtitle = (TextView) root.findViewById(R.id.tv_subtitle);
        mIbPlayStop = (ImageButton) root.findViewById(R.id.ib_icon_play);
        mIbFavorite = (ImageButton) root.findViewById(R.id.ib_icon_fav);
        mIbMore = (ImageButton) root.findViewById(R.id.ib_icon_more);
        mIbPro = (ImageButton) root.findViewById(R.id.ib_icon_pro);
        mIbPlayStopWrapper = root.findViewById(R.id.ib_icon_play_wrapper);

        mPlayerWrapper.setOnClickListener(this);
        mIbPlayStop.setOnClickListener(this);
        mIbFavorite.setOnClickListener(this);
        mIbMore.setOnClickListener(this);
        mIbPro.setOnClickListener(this);

        mediaBrowserConnection = new MyMediaBrowserConnection(getContext(),
                MediaService2.class);
        mediaBrowserConnection.setConnectionListener(new BrowserConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new BrowserDataListener());

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller may not be available yet, in which case the refresh below hides the bar
        // until onConnected refreshes it again.
        mediaBrowserConnection.connect();
        setupPlayerViews();

        // Three actions are registered, but the receiver below refreshes only for the purchase and
        // location ones.
        EventsHelper.registerReceiver(getActivity(), mEventsReceiver,
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.IN_APP_SUCCESSFUL",
                "com.garlano.mytuner.location.LOCATION_UPDATED"
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the connection and receiver registered in onStart, keeping the two calls paired
        // across start/stop cycles.
        mediaBrowserConnection.disconnect();
        EventsHelper.unregisterReceiver(getActivity(), mEventsReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes again on resume so the bar reflects changes made while another screen was in
        // front.
        setupPlayerViews();
    }

    @Override
    public void onClick(View view) {
        FragmentActivity hostActivity = getActivity();

        switch (view.getId()) {
            case R.id.ib_icon_play:
                if (mediaController != null) {
                    // Loading counts as playing here, so tapping during tuning pauses instead of
                    // issuing a second play.
                    if (PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState())) {
                        mediaController.getTransportControls().pause();
                    } else {
                        mediaController.getTransportControls().play();
                    }
                }
                // Runs on every play/pause tap, even when no controller is connected.
                AdManager.getInstance().showInterstitialForZapping();
                break;
            case R.id.ib_icon_fav:
                if (mediaController != null) {
                    // The result is posted to the main looper, so the callback can touch views
                    // directly.
                    mediaController.sendCommand("COMMAND_TOGGLE_FAVORITE", null, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                        @Override
                        protected void onReceiveResult(int resultCode, Bundle resultData) {
                            // The reply can arrive after the fragment has left its activity;
                            // returning early skips updating views that are no longer shown.
                            if (isDetached()) {
                                return;
                            }
                            // Only result code 0 carries the new favorite value in the bundle; any
                            // other code leaves the icon unchanged.
                            if (resultCode == 0) {
                                boolean updatedValue = resultData.getBoolean("COMMAND_VALUE_TOGGLE_FAVORITE");
                                updateFavoriteButton(updatedValue);
                            }
                        }
                    });
                }
                break;
            case R.id.ib_icon_pro:
                // Free users who have not completed an invite get the upgrade flow, except on
                // Huawei store builds, where the tap does nothing. Everyone else gets the
                // equalizer dialog from this same button.
                if (AppSettingsManager.getInstance().isFree() && !PreferencesHelpers.didInviteSuccsessfuly(hostActivity)) {
                    if(!MyApplication.getInstance().isHuaweiStoreApp()) {
                        FragmentActivity activity = getActivity();

                        AnalyticsManager.getInstance().reportEvent("PLAYER_DETAIL", "CLICKED_NO_ADS", "", 0L);
                        Utils.buyPro(activity, AppSettingsManager.getInstance().getProUrl(), "pro_upgrade");
                        // Both checkout steps are reported one after the other as soon as the
                        // purchase screen is launched.
                        AnalyticsManager.getInstance().reportEcommerceCheckoutStep(1);
                        AnalyticsManager.getInstance().reportEcommerceCheckoutStep(2);
                    }
                } else {
                    Utils.showEqualizerDialog(getActivity());
                }
                break;
            case R.id.ib_icon_more:
            // Views without an id, the more button and the bar itself all open the full player;
            // the fall-through into default only reaches its break.
            case View.NO_ID:
            case R.id.cr_player:
                startActivity(new Intent(hostActivity, PlayerActivity.class));
            default:
                break;
        }
    }

    final class BrowserConnectionListener implements MyMediaBrowserConnection.ConnectionListener {

        @Override
        public final void onConnected(MediaControllerCompat controller) {
            // Takes the controller from the connection rather than the callback argument, then
            // redraws now that state and metadata can be read.
            mediaController = mediaBrowserConnection.getMediaController();
            setupPlayerViews();
        }

        @Override
        public final void onDisconnected() {
            // Clearing the reference makes later refreshes hide the bar and makes the buttons
            // no-ops.
            mediaController = null;
        }
    }

    final class BrowserDataListener implements MyMediaBrowserConnection.DataListener {

        @Override
        public final void onPlaybackStateChanged(PlaybackStateCompat newState) {
            setupPlayerViews();
        }

        @Override
        public final void onMetadataChanged(MediaMetadataCompat metadata) {
            setupPlayerViews();
        }
    }

    /**
     * Any registered action other than the two listed cases falls out of the switch without a
     * refresh.
     */
    private final BroadcastReceiver mEventsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garlano.mytuner.events.IN_APP_SUCCESSFUL":
                case "com.garlano.mytuner.location.LOCATION_UPDATED":
                    setupPlayerViews();
                    break;
            }
        }
    };

    /**
     * Rebuilds the whole bar from the controller's current state: play/pause icon, favorite icon,
     * title and subtitle, bar visibility, the pro/equalizer button and the tuning spinner. It is
     * called from lifecycle methods, connection and data callbacks, and broadcasts, so it must
     * stay idempotent.
     */
    private void setupPlayerViews() {
        FragmentActivity hostActivity = getActivity();

        if (mediaController != null) {
            PlaybackStateCompat state = mediaController.getPlaybackState();
            MediaMetadataCompat metadata = mediaController.getMetadata();

            boolean isLoadingOrPlaying = PlaybackStateUtils.isLoadingOrPlaying(state);
            mIbPlayStop.setImageResource(isLoadingOrPlaying ? R.drawable.mytuner_vec_pause : R.drawable.mytuner_vec_play);

            // Favorite Button
            DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();
            // When the metadata maps to no playable, the title, subtitle and favorite icon keep
            // whatever they last showed.
            Playable playable = MapServiceToActivity.toPlayable(metadata, daoSession);
            if (playable != null) {
                updateFavoriteButton(UserSelectedEntityQueries.INSTANCE.isFavorite(daoSession, playable));

                // Title
                mTvTitle.setText(playable.getTitle(hostActivity));

                // Subtitle
                mTvSubtitle.setText(playable.getSubTitle(hostActivity));

                // Metadata
                MusicMetadata musicMetadata = MapServiceToActivity.toMusicMetadata(metadata);
                // While actually playing (not loading) with track metadata, the subtitle shows the
                // track text instead of the station subtitle. For example, a station that is still
                // loading keeps its own subtitle.
                if (!musicMetadata.isEmpty() && PlaybackStateUtils.isPlaying(state)) {
                    String displayString = musicMetadata.getDisplayString();
                    if (displayString != null) {
                        mTvSubtitle.setText(displayString);
                    }
                }
            }
        }

        // Show the mini player only when there is metadata
        boolean showMiniPlayer =
                mediaController != null && mediaController.getMetadata() != null;
        // GONE also removes the bar from layout, so the surrounding screen reclaims its space
        // while nothing is loaded.
        mPlayerWrapper.setVisibility(showMiniPlayer ? View.VISIBLE : View.GONE);

        // The same free-and-not-invited test as the click handler, so the icon matches what a tap
        // will do. In this branch visibility is only changed for Huawei builds.
        if (AppSettingsManager.getInstance().isFree() && !PreferencesHelpers.didInviteSuccsessfuly(hostActivity)) {
            if(MyApplication.getInstance().isHuaweiStoreApp()) {
                mIbPro.setVisibility(View.GONE);
            }

            mIbPro.setImageResource(R.drawable.mytuner_vec_no_ads);
        } else {
            mIbPro.setImageResource(R.drawable.mytuner_vec_equalizer);
            mIbPro.setVisibility(View.VISIBLE);
        }

        // The spinner runs only while the state is loading. Any other state, or no controller,
        // clears it.
        boolean isTuning = mediaController != null && PlaybackStateUtils.isLoading(mediaController.getPlaybackState());
        if (isTuning) {
            startConnectingAnimation();
        } else {
            stopConnectingAnimation();
        }
    }

    private void updateFavoriteButton(boolean isFavorite) {
        // Picks the filled icon for favorites and the outline icon otherwise.
        @DrawableRes int res = isFavorite ? R.drawable.cr_grid_action_favorite_filled : R.drawable.cr_grid_action_favorite;
        mIbFavorite.setImageResource(res);
    }

    private void startConnectingAnimation() {
        // Guards against the wrapper being absent from the inflated layout. Each call starts the
        // rotation afresh.
        if (mIbPlayStopWrapper != null) {
            Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.infinite_rotation);
            mIbPlayStopWrapper.startAnimation(rotation);
        }
    }

    private void stopConnectingAnimation() {
        if (mIbPlayStopWrapper != null) {
            // Clearing the animation stops the rotation when the state leaves loading.
            mIbPlayStopWrapper.clearAnimation();
        }
    }
}
