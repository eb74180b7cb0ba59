/*
 * Drives an expanded player panel that mirrors a media browser service: it connects in onStart and
 * reads the controller's metadata and playback state. From these it fills the titles, the artwork,
 * a blurred background, the favorite star and the play/pause button, and it sends play, pause,
 * seek and favorite-toggle commands back. While playing, a Handler loop repaints the progress bar
 * every REFRESH_DELAY ms by projecting the position forward from the last PlaybackStateCompat. For
 * free users a second Handler swaps a native ad and the cover art back and forth. Broadcasts and a
 * system settings observer keep the metadata and the volume slider current; both are registered in
 * onStart and removed in onStop.
 */
package com.garlano.ituner.application.fragments.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.fragment.app.Fragment;
import androidx.mediarouter.app.MediaRouteButton;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.ad.natives.AdvancedNativeAd;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.application.activities.SettingsDialogActivity;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.MusicMetadata;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.media.service2.session.mapping.MapServiceToActivity;
import com.garlano.ituner.utils.Utils;
import com.tordato.picasso.transformations.BlurTransformation;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.podcasts.PodcastsRepository;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

/**
 * One listener serves every clickable view wired in onCreateView, and onClick dispatches on the
 * view id.
 */
public class SlidingPlayerFragment extends Fragment implements View.OnClickListener {

    /**
     * Settings key observed from onStart so that volume changes made outside this screen move the
     * volume slider too.
     */
    private static final String MUSIC_VOLUME_URI = "volume_music_speaker";
    /**
     * Time each ad-or-cover state lasts, because every flip reposts the next one with this same
     * delay.
     */
    private static final int NATIVE_TRANSITION_MS = 8000;
    /**
     * URL of the last image sent to the blurred background; updateMetadataUi compares against it
     * to avoid reloading and re-blurring the same image. It starts empty, so the first non-empty
     * URL always loads.
     */
    private String mBackgroundImageUrl = "";
    
    // Views
    private View mIvDetailPlayWrapper;
    /**
     * Shown only by closeRadioImage, when a Radio has both song title and artist.
     */
    private View mRlSongInfo;
    /**
     * Visible only for seekable playables; see openRadioImage.
     */
    private View mRlProgressContainer;

    private ImageView mIvStation;

    /**
     * Receives the blurred cover or station image picked in updateMetadataUi.
     */
    private ImageView mIvBlurredBg;

    private TextView mTvDetailTitle;
    private TextView mTvDetailSubtitle;
    private TextView mTvMusicTitle;

    private ImageButton mIbDetailPlay;
    private ImageButton mIbDetailClose;
    private ImageButton mIbDetailShare;
    private ImageButton mIbStationFav;
    private ImageButton mIbAlarm;

    // Used for ads visibility animation
    private Handler mAdsAnimationHandler = new Handler();

    // Handles Source Image Click
    private ImageView mIvArtwork;


    // Native ads
    private AdvancedNativeAd mAdvancedNativeAd;

    // Host callback for closing the panel
    private SlidingPanelActionListener mListener;

    // Volume controls
    private AudioManager mAudioManager;
    /**
     * Range is 0 to the music stream's maximum index, so the progress value is the volume index
     * itself.
     */
    private SeekBar mSbVolume;
    /**
     * Works in milliseconds: refreshTotalDuration sets its max to mDuration and its progress to
     * mElapsed.
     */
    private SeekBar mSbProgress;

    /**
     * The only message what value that ProgressHandler acts on.
     */
    private static final int REFRESH_MESSAGE = 1;

    /**
     * Period of the progress loop in milliseconds, also reused as the delay before the station
     * image scale animations.
     */
    private static final int REFRESH_DELAY = 100;

    /**
     * Holds the fragment only weakly, so queued refresh messages do not keep a destroyed fragment
     * alive.
     */
    private final ProgressHandler mProgressHandler = new ProgressHandler(this);

    /**
     * True from touch start to touch stop, so the refresh loop does not overwrite mElapsed while
     * the user drags.
     */
    private boolean mTouchingProgressSeekbar;
    /**
     * Set when a seekTo is sent and cleared by the next playback state change, so the position
     * projected from the old state does not snap the thumb back in between.
     */
    private boolean mIsSeeking = false;

    private TextView mTvElapsed;
    private TextView mTvDuration;

    /**
     * Created in onCreateView, connected in onStart and disconnected in onStop.
     */
    private MyMediaBrowserConnection mediaBrowserConnection;
    /**
     * Non-null only between onConnected and onDisconnected, which is why every user of it checks
     * for null first.
     */
    private MediaControllerCompat mediaController;

    /**
     * Base for the position projection in refreshCurrentPosition; updated on connect and on every
     * state change.
     */
    private PlaybackStateCompat lastPlaybackState;

    /**
     * Milliseconds; -1 until refreshTotalDuration first runs, which resets both values to 0 before
     * reading the controller.
     */
    private long mElapsed = -1;
    private long mDuration = -1;

    private View mSpaceTop;
    private View mSpaceBottom;
    /**
     * Loaded once in onStart and then kept; used as the Picasso placeholder, and null before the
     * first onStart.
     */
    private Drawable mPlaceholderDrawable;

    public SlidingPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Several of the views looked up below are null-checked, so the layout may omit them; the
        // rest are used unchecked later.
        View view = inflater.inflate(
                R.layout.fragment_sliding_player_simplified, container, false);

        mRlSongInfo = view.findViewById(R.id.song_info_wrapper);
        mRlProgressContainer = view.findViewById(R.id.sp_rl_progress_container);
        mAdvancedNativeAd = view.findViewById(R.id.rl_native_container);
        mIvStation = view.findViewById(R.id.iv_sp_station);
        mIvArtwork = view.findViewById(R.id.iv_sp_artwork);
        if (mIvArtwork != null) {
            mIvArtwork.setOnClickListener(this);
        }
        mIvDetailPlayWrapper = view.findViewById(R.id.ib_sp_detail_play_wrapper);

        mTvDetailTitle = view.findViewById(R.id.tv_sp_detail_title);
        mTvDetailSubtitle = view.findViewById(R.id.tv_sp_detail_subtitle);
        mTvMusicTitle = view.findViewById(R.id.tv_sp_detail_song_title);
        mTvElapsed = view.findViewById(R.id.tv_ellapsed);
        mTvDuration = view.findViewById(R.id.tv_duration);

        mIbDetailPlay = view.findViewById(R.id.ib_sp_detail_play);
        if (mIbDetailPlay != null) {
            mIbDetailPlay.setOnClickListener(this);
        }
        mIbDetailClose = view.findViewById(R.id.ib_sp_icon_close);
        if (mIbDetailClose != null) {
            mIbDetailClose.setOnClickListener(this);
        }
        mIbDetailShare = view.findViewById(R.id.ib_sp_station_share);
        if (mIbDetailShare != null) {
            mIbDetailShare.setOnClickListener(this);
        }
        mIbStationFav = view.findViewById(R.id.ib_sp_station_favs);
        if (mIbStationFav != null) {
            mIbStationFav.setOnClickListener(this);
        }
        mIbAlarm = view.findViewById(R.id.ib_sp_alarm);
        if (mIbAlarm != null) {
            mIbAlarm.setOnClickListener(this);
        }
        mSpaceTop = view.findViewById(R.id.space_top);
        mSpaceBottom = view.findViewById(R.id.space_bottom);

        MediaRouteButton mMediaRouteButton = view.findViewById(R.id.ib_sp_chromecast);
        // Requires an attached activity, because getActivity() is dereferenced here and again for
        // the audio service.
        CastButtonFactory.setUpMediaRouteButton(getActivity().getApplicationContext(),
                mMediaRouteButton);

        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mSbVolume = view.findViewById(R.id.sb_volume);
        if (mSbVolume != null) {
            // Matching the slider's max to the stream's maximum lets onProgressChanged pass
            // progress straight to setStreamVolume.
            mSbVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            mSbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            mSbVolume.setOnSeekBarChangeListener(mOnVolumeSeekbarChanged);
        }

        mSbProgress = view.findViewById(R.id.sb_playable_progress);

        mIvBlurredBg = view.findViewById(R.id.iv_sp_blurred_bg);

        // Only builds the connection and its listeners; the connect call happens in onStart, so
        // the controller never exists before then.
        initializeMediaBrowser();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Cached across stop/start cycles, so the drawable is fetched only once per fragment
        // instance.
        if (mPlaceholderDrawable == null && getContext() != null) {
            mPlaceholderDrawable = AppCompatDrawableManager.get().getDrawable(getContext(),
                    R.drawable.mytuner_vec_placeholder_stations);
        }

        // Connect to Media Browser (Service)
        mediaBrowserConnection.connect();

        // Every registered broadcast with a non-null action triggers a full updateUI; the receiver
        // is removed again in onStop.
        EventsHelper.registerReceiver(getActivity(), mEventReceiver,
                "com.garlano.mytuner.events.EVENT_PLAYER_UPDATE_RELATED",
                "com.garlano.mytuner.events.PLAYER_CURRENT_IMAGE_CHANGED",
                "com.garlano.mytuner.events.IN_APP_SUCCESSFUL",
                "com.garlano.mytuner.badge.BADGE_TASK_COMPLETED");

        // The observer watches descendant URIs too (second argument true).
        Uri volumeUri = Settings.System.getUriFor(MUSIC_VOLUME_URI);
        getActivity().getContentResolver()
                .registerContentObserver(volumeUri, true, mVolumeObserver);

        // isShown is true only when the view and all its ancestors are visible, so the ad cycle
        // restarts here only if the player area is actually on screen.
        if (mIvArtwork.isShown() || mIvStation.isShown() || mAdvancedNativeAd.isShown()) {
            showCoverAndReloadNativeAd();
        }

    }

    /**
     * Ignores the intent's contents: any broadcast with an action simply re-reads everything from
     * the controller.
     */
    private BroadcastReceiver mEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            updateUI();
        }
    };

    /**
     * Teardown mirrors onStart. mediaController is cleared only through the onDisconnected
     * callback, not here, and the ad cycle is cancelled with the cover shown again.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventsHelper.unregisterReceiver(getActivity(), mEventReceiver);
        getActivity().getContentResolver().unregisterContentObserver(mVolumeObserver);
        mediaBrowserConnection.disconnect();
        removeAndDestroyNativeAd();
    }

    /**
     * updateUI returns early if the browser has not connected yet. refreshTotalDuration still
     * zeroes the time labels and progress bar before its own controller check, so the first resume
     * shows 0 until onConnected.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUI();
        refreshTotalDuration();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and closePanel calls
        // are then skipped.
        if (context instanceof SlidingPanelActionListener) {
            this.mListener = (SlidingPanelActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    /**
     * The connection listener supplies the controller; the data listener receives later state and
     * metadata changes.
     */
    private void initializeMediaBrowser() {
        mediaBrowserConnection = new MyMediaBrowserConnection(getContext(), MediaService2.class);
        mediaBrowserConnection.setConnectionListener(new BrowserConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new BrowserDataListener());
    }

    /**
     * Pulls everything from the controller each time instead of caching it, so the broadcast
     * receiver, onResume and both browser callbacks can all call it freely.
     */
    private void updateUI() {
        Context context = getContext();
        if (mediaController == null || context == null) {
            return;
        }

        boolean isPlaying = PlaybackStateUtils.isPlaying(mediaController.getPlaybackState());
        // May yield null, for example when nothing is loaded; updateMetadataUi handles that with a
        // welcome title and the placeholder image.
        final Playable playable = MapServiceToActivity.toPlayable(
                mediaController.getMetadata(),
                ObfuscatedApplicationBase.instance.getDatabase()
        );
        // Song metadata is used only while playing. When paused, currentMusic is null, so the song
        // line clears and openRadioImage restores the full-size station image.
        final MusicMetadata currentMusic = isPlaying ? MapServiceToActivity.toMusicMetadata(mediaController.getMetadata()) : null;
        final boolean isFavorite = UserSelectedEntityQueries.INSTANCE.isFavorite(ObfuscatedApplicationBase.instance.getDatabase(), playable);

        updateMetadataUi(playable, currentMusic, isFavorite, false); // no playable of today's is a music track
        updatePlayerButtons(mediaController.getPlaybackState());
    }

    /**
     * Builds the panel from playable and song data. The station image, title, subtitle and
     * favorite star always update. The song artwork updates only when title, artist and cover URL
     * all exist, and otherwise keeps its previous image.
     */
    private void updateMetadataUi(
            final Playable playable,
            final MusicMetadata currentMusic,
            boolean isFavorite,
            boolean canShareMusic
    ) {
        final Context context = getContext();

        String imageUrlStation = playable != null ? playable.getImageURL(true) : null;
        boolean existsImageStation = imageUrlStation != null && !imageUrlStation.isEmpty();

        String artist = null;
        String title = null;
        String imageUrl = null;

        if (currentMusic != null) {
            artist = currentMusic.getArtist();
            title = currentMusic.getSong();
            imageUrl = currentMusic.getAlbumCoverUrl();
        }

        boolean existsArtist = artist != null && artist.length() > 0;
        boolean existsTitle = title != null && title.length() > 0;
        boolean existsImageMusic = imageUrl != null && !imageUrl.isEmpty();


        // Picasso loads asynchronously, and the placeholder is shown until the station image
        // arrives.
        if (existsImageStation) {
            Picasso.get()
                    .load(imageUrlStation)
                    .placeholder(mPlaceholderDrawable)
                    .into(mIvStation);
        } else {
            mIvStation.setImageResource(R.drawable.mytuner_vec_placeholder_stations);
        }

        updateFavoriteButton(isFavorite);

        // Without a playable, the title falls back to a welcome line built from the app name and
        // the subtitle is blank.
        CharSequence detailTitle = playable != null ?
                playable.getTitle(context) :
                String.format("Welcome to %s!", getString(R.string.app_name));
        CharSequence detailSubtitle = playable != null ?
                playable.getSubTitle(context) :
                "";

        mTvDetailTitle.setText(detailTitle);
        mTvDetailSubtitle.setText(detailSubtitle);

        // All three pieces are required; otherwise mIvArtwork keeps the image from the last time
        // they were all present.
        if (existsTitle && existsArtist && existsImageMusic) {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(mPlaceholderDrawable)
                    .error(mPlaceholderDrawable)
                    .into(mIvArtwork);
        }

        // Example: title "Song" with artist "Band" gives "Song — Band". An artist without a title
        // shows an empty line.
        if (existsTitle && existsArtist) {
            mTvMusicTitle.setText(String.format("%s — %s", title, artist));
        } else if (existsTitle) {
            mTvMusicTitle.setText(title);
        } else {
            mTvMusicTitle.setText("");
        }

        // Only a Radio with both song fields shrinks the station image and shows the song block;
        // every other case, including a podcast episode, expands the station image and shows
        // either the progress bar or spacers.
        if (playable instanceof Radio && (existsArtist && existsTitle)) {
            closeRadioImage();
        } else {
            openRadioImage(playable != null && playable.isSeekable());
        }

        String backgroundUrl = "";

        // Priority is album cover, then station image. If neither exists, backgroundUrl stays
        // empty and the current background is left in place.
        if (existsArtist && existsTitle && existsImageMusic) {
            backgroundUrl = imageUrl; // if the music cover album exists, show it in the blurry background
        } else if (existsImageStation) {
            backgroundUrl = imageUrlStation;
        }

        // The blur uses the view's size at the moment of the call.
        if (!backgroundUrl.isEmpty() && !backgroundUrl.equals(mBackgroundImageUrl)) {
            mBackgroundImageUrl = backgroundUrl;
            Picasso.get().load(mBackgroundImageUrl)
                    .transform(new BlurTransformation(mIvBlurredBg.getWidth(),
                            mIvBlurredBg.getHeight()))
                    .into(mIvBlurredBg);
        }

        // INVISIBLE keeps the button's space in the layout. updateUI always passes false, so the
        // share button stays visible.
        mIbDetailShare.setVisibility(canShareMusic ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateFavoriteButton(boolean isFavorite) {
        mIbStationFav.setImageResource(isFavorite ?
                R.drawable.mytuner_vec_star_filled :
                R.drawable.mytuner_vec_star);
    }

    /**
     * Loading spins the play button wrapper. The pause icon appears both while loading and while
     * playing, so the same button stops a stream that is still connecting.
     */
    private void updatePlayerButtons(PlaybackStateCompat playbackState) {
        boolean isConnecting = PlaybackStateUtils.isLoading(playbackState);

        boolean isPlaying = PlaybackStateUtils.isLoadingOrPlaying(playbackState);

        if (isConnecting) {
            // startAnimation restarts the rotation from its first frame, and this runs on every
            // updateUI while loading.
            startConnectingAnimation();
        } else {
            stopConnectingAnimation();
        }

        mIbDetailPlay.setImageResource(
                isPlaying ? R.drawable.mytuner_vec_pause : R.drawable.mytuner_vec_play);
    }

    /**
     * Each branch reports an analytics event first, before any null check, so the event is sent
     * even when the action then does nothing.
     */
    @Override
    public void onClick(View v) {
        Context context = getContext();
        int id = v.getId();
        if (id == R.id.ib_sp_icon_close) {
            AnalyticsManager.getInstance().reportEvent("PLAYER_DETAIL", "CLOSE", "CLICKED_CLOSE", 0);
            if (mListener != null) {
                mListener.closePanel();
            }
        } else if (id == R.id.ib_sp_detail_play) {
            // The interstitial request comes before the controller check and runs even when not
            // connected.
            AdManager.getInstance().showInterstitialForZapping();
            AnalyticsManager.getInstance().reportEvent("PLAYER_DETAIL", "CLICKED_PLAY_STOP", "DETAIL", 0);
            if (mediaController == null) {
                return;
            }
            // Loading counts as playing here, matching the pause icon shown by
            // updatePlayerButtons.
            if (PlaybackStateUtils.isLoadingOrPlaying(mediaController.getPlaybackState())) {
                mediaController.getTransportControls().pause();
            } else {
                mediaController.getTransportControls().play();
            }
        } else if (id == R.id.iv_sp_artwork) {
            AnalyticsManager.getInstance().reportEvent("PLAYER_DETAIL", "BUY_SONG", "", 0);
            // Buying needs song metadata from the controller; without a connection the tap only
            // reports analytics.
            if (context != null && mediaController != null && mediaController.getMetadata() != null) {

                final MusicMetadata currentMusic = MapServiceToActivity.toMusicMetadata(mediaController.getMetadata());

                Utils.buySong(context, currentMusic.getRawMetadata(), currentMusic.getSong(), currentMusic.getArtist());
            }
        } else if (id == R.id.ib_sp_station_share) {
            AnalyticsManager.getInstance().reportEvent("PLAYER_DETAIL", "SHARE", "", 0);
            if (mediaController == null) {
                return;
            }

            final Playable playable = MapServiceToActivity.toPlayable(
                    mediaController.getMetadata(),
                    ObfuscatedApplicationBase.instance.getDatabase()
            );

            String title = null;
            // For a podcast episode the shared title is the parent podcast's, taken from the local
            // repository. If the podcast is not stored locally, title stays null and share is
            // still called.
            if (playable instanceof PodcastEpisode) {
                Podcast podcast = PodcastsRepository.getInstance().getLocalPodcast(((PodcastEpisode) playable).getPodcastId());
                if (podcast != null) {
                    title = podcast.getTitle(context).toString();
                }
            } else if (playable != null) {
                title = playable.getTitle(context).toString();
            }
            Utils.share(context, title);
        } else if (id == R.id.ib_sp_station_favs) {
            AnalyticsManager.getInstance().reportEvent("PLAYER_DETAIL", "TOGGLED_FAVORITE", "DETAIL", 0);
            if (mediaController != null) {
                // The result arrives on the main looper, so updateFavoriteButton runs on the UI
                // thread. The star changes only after the service answers, not optimistically.
                mediaController.sendCommand("COMMAND_TOGGLE_FAVORITE", null, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        // Drops results that arrive after the fragment has been detached from its
                        // host.
                        if (isDetached()) return;

                        // Only result code 0 is treated as success; the bundle then carries the
                        // new favorite state.
                        if (resultCode == 0) {
                            boolean value = resultData.getBoolean("COMMAND_VALUE_TOGGLE_FAVORITE");
                            updateFavoriteButton(value);
                        }
                    }
                });
            }
        } else if (id == R.id.ib_sp_alarm) {
            Intent intent = new Intent(getContext(), SettingsDialogActivity.class);
            // Limits the settings dialog to the alarm preferences screen.
            intent.putExtra("SettingsActivity.EXTRA_PREFERENCES_RES", R.xml.preferences_alarm_only);
            startActivity(intent);
        }
    }

    /**
     * Reloads the infinite_rotation animation on each call; no-op if the layout has no wrapper
     * view.
     */
    private void startConnectingAnimation() {
        if (mIvDetailPlayWrapper != null) {
            mIvDetailPlayWrapper.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.infinite_rotation));
        }
    }

    private void stopConnectingAnimation() {
        if (mIvDetailPlayWrapper != null) {
            mIvDetailPlayWrapper.clearAnimation();
        }
    }

    /**
     * trash is true for seekable playables: the progress container shows and the spacers hide;
     * otherwise the reverse. The song info block is hidden in both cases.
     */
    private void openRadioImage(boolean trash) {

        if (mRlSongInfo != null) {
            mRlSongInfo.setVisibility(View.GONE);
        }
        if (mSpaceTop != null) {
            mSpaceTop.setVisibility(trash ? View.GONE : View.VISIBLE);
        }
        if (mSpaceBottom != null) {
            mSpaceBottom.setVisibility(trash ? View.GONE : View.VISIBLE);
        }
        if (mRlProgressContainer != null) {
            mRlProgressContainer.setVisibility(trash ? View.VISIBLE : View.GONE);
        }
        // Only a shrunk image (scale below 1) is grown back. The pivot is read inside the delayed
        // runnable, so it uses the size the view has after REFRESH_DELAY ms and the image grows
        // upward from its bottom center.
        if (mIvStation != null && mIvStation.getScaleY() < 1) {

            mIvStation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvStation.setPivotX(mIvStation.getWidth() * 0.5f); // Horizontal center
                    mIvStation.setPivotY(mIvStation.getHeight()); // Bottom
                    mIvStation.animate().scaleX(1f).scaleY(1f).setDuration(500).start();
                }
            }, REFRESH_DELAY);

        }
    }

    /**
     * Shows the song block and hides both spacers and the progress bar, so the song line takes the
     * space.
     */
    private void closeRadioImage() {

        if (mRlSongInfo != null) {
            mRlSongInfo.setVisibility(View.VISIBLE);
        }
        if (mSpaceTop != null) {
            mSpaceTop.setVisibility(View.GONE);
        }
        if (mSpaceBottom != null) {
            mSpaceBottom.setVisibility(View.GONE);
        }
        if (mRlProgressContainer != null) {
            mRlProgressContainer.setVisibility(View.GONE);
        }
        // The scale check keeps it from restarting the shrink when the image is already at 40%;
        // scaling keeps the bottom edge fixed.
        if (mIvStation != null && mIvStation.getScaleY() > 0.4f) {
            mIvStation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIvStation.setPivotX(mIvStation.getWidth() * 0.5f); // Horizontal center
                    mIvStation.setPivotY(mIvStation.getHeight()); // Bottom
                    mIvStation.animate().scaleX(0.4f).scaleY(0.4f).setDuration(500).start();
                }
            }, REFRESH_DELAY);
        }
    }

    /**
     * Resets the progress UI to zero and stops the refresh loop before reading the controller.
     * Non-seekable or missing playables, and a disconnected controller, therefore all end with an
     * idle bar at 0.
     */
    private void refreshTotalDuration() {
        Context context = getContext();
        if (context == null) return;

        String ellapsedText;
        String durationText;
        mElapsed = 0;
        mDuration = 0;

        ellapsedText = Utils.makeTimeString(context, mElapsed);
        durationText = Utils.makeTimeString(context, mDuration);

        mTvElapsed.setText(ellapsedText);
        mTvDuration.setText(durationText);

        // Drops any pending refresh so the old loop cannot repaint the bar after it has been
        // reset.
        mProgressHandler.removeCallbacksAndMessages(null);
        // Without a known duration the bar has no listener, so drags on it cannot send a seek.
        mSbProgress.setOnSeekBarChangeListener(null);
        mSbProgress.setMax(0);
        mSbProgress.setProgress(0);
        mSbProgress.setSecondaryProgress(0);

        if (mediaController == null) return;

        final Playable playable = MapServiceToActivity.toPlayable(
                mediaController.getMetadata(),
                ObfuscatedApplicationBase.instance.getDatabase()
        );

        if (playable == null) return;

        // Progress Bar
        if (playable.isSeekable()) {
            // Position and duration are read only when playing or paused; in other states both
            // stay 0, and the bar remains idle.
            int currentState = mediaController.getPlaybackState().getState();
            if (currentState == PlaybackStateCompat.STATE_PLAYING || currentState == PlaybackStateCompat.STATE_PAUSED) {
                mElapsed = mediaController.getPlaybackState().getPosition();
                mDuration = MapServiceToActivity.toDuration(mediaController.getMetadata());
            }

            // Example: duration 180000 ms and position 45000 ms give labels made from 45 and 180
            // seconds, a bar max of 180000 and a progress of 45000.
            if (mDuration > 0) {
                ellapsedText = Utils.makeTimeString(context, mElapsed / 1000);
                durationText = Utils.makeTimeString(context, mDuration / 1000);

                mTvElapsed.setText(ellapsedText);
                mTvDuration.setText(durationText);

                // The listener is detached while the values are set and then attached again.
                mSbProgress.setOnSeekBarChangeListener(null);
                mSbProgress.setMax((int) mDuration);
                mSbProgress.setProgress((int) mElapsed);
                mSbProgress.setOnSeekBarChangeListener(mOnProgressSeekbarChanged);

                // Starts the loop only if playing; when paused, the bar shows the static position.
                queueNextRefresh(REFRESH_DELAY);
            }
        }
    }

    /**
     * Applies every change, including the programmatic setProgress from mVolumeObserver, which
     * then writes back the volume just read. Flag 0 means no system volume UI is shown.
     */
    private SeekBar.OnSeekBarChangeListener mOnVolumeSeekbarChanged = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mAudioManager != null) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        }
    };

    /**
     * Seeks only on release, so a drag sends one seekTo with the final position in milliseconds.
     */
    private SeekBar.OnSeekBarChangeListener mOnProgressSeekbarChanged = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mTouchingProgressSeekbar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mediaController != null) {
                mIsSeeking = true;
                mediaController.getTransportControls().seekTo(seekBar.getProgress());
            }
            mTouchingProgressSeekbar = false;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags move mElapsed here; the loop's own setProgress calls are ignored.
            if (fromUser) {
                mElapsed = progress;
            }
        }
    };

    /**
     * Projects the position forward from the last state. Example: position 30000 at update time T,
     * now T+2000, speed 1.0 gives 32000 ms.
     */
    private void refreshCurrentPosition() {
        if (lastPlaybackState == null) {
            return;
        }

        long clockTime = SystemClock.elapsedRealtime() - lastPlaybackState.getLastPositionUpdateTime();
        long currentPos = lastPlaybackState.getPosition() + (long) (clockTime * lastPlaybackState.getPlaybackSpeed());
        long secondary = lastPlaybackState.getBufferedPosition();

        // While the user drags or a seek is pending, mElapsed keeps the value the user chose
        // rather than the projection.
        if (!mTouchingProgressSeekbar && !mIsSeeking) {
            mElapsed = currentPos;
        }

        // Repaints only strictly inside (0, mDuration). At 0 or at or past the end, the labels and
        // thumb are left as they are and only the buffered mark is cleared.
        if (mElapsed > 0 && mElapsed < mDuration) {
            String elapsedText = Utils.makeTimeString(getActivity(), mElapsed / 1000);

            mTvElapsed.setText(elapsedText);
            mSbProgress.setProgress((int) mElapsed);
            mSbProgress.setSecondaryProgress((int) secondary);

        } else {
            mSbProgress.setSecondaryProgress(0);
        }
    }

    /**
     * The refresh loop runs only while playing. When paused, the loop stops, and it restarts the
     * next time refreshTotalDuration runs or the playback state changes.
     */
    private void queueNextRefresh(long delay) {
        // removeMessages runs after obtainMessage, when the new message is not yet queued, so at
        // most one refresh is pending at a time.
        if (mediaController != null && PlaybackStateUtils.isPlaying(mediaController.getPlaybackState())) {
            Message message = mProgressHandler.obtainMessage(REFRESH_MESSAGE);
            mProgressHandler.removeMessages(REFRESH_MESSAGE);
            mProgressHandler.sendMessageDelayed(message, delay);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment.
     */
    static class ProgressHandler extends Handler {

        private WeakReference<SlidingPlayerFragment> mSlidingPlayerFragment;

        ProgressHandler(SlidingPlayerFragment slidingPlayerFragment) {
            mSlidingPlayerFragment = new WeakReference<>(slidingPlayerFragment);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case REFRESH_MESSAGE:
                    // Once the fragment has been collected, get() returns null and the loop ends
                    // because nothing requeues.
                    SlidingPlayerFragment player = mSlidingPlayerFragment.get();
                    if (player != null) {
                        player.refreshCurrentPosition();
                        player.queueNextRefresh(REFRESH_DELAY);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Implemented by the hosting activity so the panel's close button can collapse it.
     */
    public interface SlidingPanelActionListener {
        void closePanel();
    }

    
    class BrowserConnectionListener implements MyMediaBrowserConnection.ConnectionListener {
        @Override
        public void onConnected(MediaControllerCompat controller) {
            // Takes the controller from the connection rather than from the callback argument.
            mediaController = mediaBrowserConnection.getMediaController();
            // Seeds the projection base so the progress loop can run before any state change
            // arrives.
            lastPlaybackState = mediaController.getPlaybackState();

            updateUI();
            refreshTotalDuration();

            // Restarts the ad cycle from the cover state on every connect.
            showCoverAndReloadNativeAd();
        }

        @Override
        public void onDisconnected() {
            // Afterwards every controller action becomes a no-op, and the next queueNextRefresh
            // stops the loop.
            mediaController = null;
        }
    }

    class BrowserDataListener implements MyMediaBrowserConnection.DataListener {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
            lastPlaybackState = playbackState;
            // Any new state, whether or not it comes from the seek, releases the hold that
            // onStopTrackingTouch placed on mElapsed.
            mIsSeeking = false;
            updateUI();
            // A resume without a metadata change restarts the refresh loop that the pause ended.
            if (mDuration > 0) {
                queueNextRefresh(REFRESH_DELAY);
            }

            // Every state change resets the ad cycle, so frequent changes keep postponing the
            // first flip by another NATIVE_TRANSITION_MS.
            showCoverAndReloadNativeAd();
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            updateUI();

            // A new item resets and re-reads the duration, which restarts the progress loop if the
            // new item is seekable and playing.
            refreshTotalDuration();

            showCoverAndReloadNativeAd();
        }
    }

    /**
     * Posts one flip to mode after frec ms, and that flip posts the opposite mode. Example: (true,
     * 8000) shows the ad at 8 s and the cover at 16 s, and keeps alternating. Clearing the handler
     * first keeps a single chain alive; paid users return before anything is cleared or posted.
     */
    private void scheduleChangeNativeAdsVisibility(final boolean mode, final long frec) {
        // if not free return
        if (!AppSettingsManager.getInstance().isFree()) {
            return;
        }

        mAdsAnimationHandler.removeCallbacksAndMessages(null);
        mAdsAnimationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setNativeAdVisibilityState(mode);
                scheduleChangeNativeAdsVisibility(!mode, frec);
            }
        }, frec);
    }

    /**
     * Rotates the ad to 0° and fades it in while the artwork and station images rotate to 180° and
     * fade out, or the reverse, over 500 ms each.
     */
    private void setNativeAdVisibilityState(boolean show) {
        mAdvancedNativeAd
                .animate()
                .rotationY(show ? 0 : -180)
                .alpha(show ? 1 : 0)
                .setDuration(500)
                .start();

        mIvArtwork
                .animate()
                .rotationY(show ? 180 : 0)
                .alpha(show ? 0 : 1)
                .setDuration(500)
                .start();

        mIvStation
                .animate()
                .rotationY(show ? 180 : 0)
                .alpha(!show ? 1 : 0)
                .setDuration(500)
                .start();

        if (show) {
            // A new ad load starts each time the ad side is shown. The view event is reported only
            // if the ad is still at least partly visible when loading ends.
            mAdvancedNativeAd.startLoading(new AdvancedNativeAd.Listener() {
                @Override
                public void onAdLoaded() {
                    if (mAdvancedNativeAd.getAlpha() > 0) {
                        AnalyticsManager.getInstance().reportEvent("VIEW_ADS", "NATIVE", "ADMOB", 0);
                    }
                }
            });
        }
    }

    /**
     * Cancels any pending flip and animates back to the cover state; used by onStop and before
     * each restart.
     */
    private void removeAndDestroyNativeAd() {
        mAdsAnimationHandler.removeCallbacksAndMessages(null);
        setNativeAdVisibilityState(false);
    }

    /**
     * Always resets to the cover first, then for free users schedules the ad to appear after
     * NATIVE_TRANSITION_MS.
     */
    private void showCoverAndReloadNativeAd() {
        removeAndDestroyNativeAd();
        if (AppSettingsManager.getInstance().isFree()) {
            scheduleChangeNativeAdsVisibility(true, NATIVE_TRANSITION_MS);
        }
    }

    /**
     * Its Handler uses the looper of the thread that builds the fragment, so onChange runs there.
     */
    private ContentObserver mVolumeObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // Forwards the single-argument callback to the two-argument one, with a null URI.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Reads the current volume instead of the changed URI, so any change notification
            // resyncs the slider.
            if (mSbVolume != null && mAudioManager != null) {
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mSbVolume.setProgress(currentVolume);
            }
        }
    };
}
