package com.tordato.countryradios.screens.player;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.navigation.fragment.n;

import com.bumptech.glide.Glide;
import com.garlano.coreprovider.billing.BillingListenerRegistry;
import com.garlano.ituner.ActivityPoster;
import com.garlano.ituner.ad.natives.NativeAdContainerView;
import com.garlano.ituner.application.activities.MediaCallbackRelay;
import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaIdParser;
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.repositories.SessionMappingUtils;
import com.garlano.ituner.ui.view.SquareImageView;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller;
import com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider;
import com.tordato.countryradios.databinding.PlayerLayoutBinding;
import com.tordato.radios.egypt.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The full player: the playing item's artwork, title and subtitle, play/pause, progress and
 * volume bars, favourite, share, song search, settings, and the transcript preview of a podcast
 * episode. It follows the media service through a CastManager connection (MediaCallbackRelay kind
 * 12) and the application's selected radio when nothing plays.
 */
public final class SlidingPlayerActivity extends AppCompatActivity {
    public static final SlidingPlayerCompanion Companion = new SlidingPlayerCompanion();

    public PlayerLayoutBinding binding;
    public AudioManager audioManager;
    public NativeAdContainerView nativeAdView;
    /** Set while the medium-rectangle ad is attached; onStop detaches it. */
    public boolean isMrecShown;

    public final Lazy analytics = LazyKt.lazy(new MiniPlayerDependencyProvider(29));
    public final Lazy sessionMappingUtils = LazyKt.lazy(new MiniPlayerDependencyProvider(27));
    public final Lazy userContentUseCase = LazyKt.lazy(new MiniPlayerDependencyProvider(28));
    public final Lazy billingManager = LazyKt.lazy(new DependencyProvider(0));
    /** A purchase recreates the player (ActivityPoster kind 5), so the ads go. */
    public final ActivityPoster billingListener = new ActivityPoster(this, 5);
    /** The transcript segments of the episode playing (PlaybackViewModel.liveData). */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlaybackViewModel.class),
            new ActivityViewModelLambda(this, 1), new ActivityViewModelLambda(this, 0), new ActivityViewModelLambda(this, 2));

    /** The application's selected radio, played when the session has nothing loaded. */
    public MutableLiveData<Object> selectedRadio;
    public CastManager castManager;
    public PlaybackStateCompat playbackState;

    /** The position the user drags the progress bar to, shown while tracking. */
    public int seekBarProgress;
    public boolean isTrackingTouch;
    /** A seek was sent and the reported position has not reached pendingSeekPosition yet. */
    public boolean isSeekPending;
    public long pendingSeekPosition = -1L;

    public List transcriptSegments;
    /** Index of the transcript segment shown, -1 for none. */
    public int transcriptPosition = -1;
    public boolean transcriptPreviewLogged;
    private boolean artworkShrunk;

    public long episodeId = -1L;
    public long podcastId = -1L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate();
        setContentView(binding.getRoot());
        audioManager = (AudioManager) getSystemService("audio");
        getLifecycle().addObserver(new ActivityLifecycleObserver(this, 0));

        // The Cast route button (hidden when the app names no Cast receiver).
        com.garlano.coreprovider.cast.GoogleCastMediaButton.INSTANCE.setup(getApplicationContext(), binding.castButton);
        binding.backButton.setOnClickListener(new PlayerActionClickListener(this, 0));
        binding.bannerContainer.setOnClickListener(new PlayerActionClickListener(this, 1));
        binding.subtitleText.setOnClickListener(new PlayerActionClickListener(this, 2));
        binding.artworkView.setOnClickListener(new PlayerActionClickListener(this, 3));
        binding.shuffleButton.setOnClickListener(new PlayerActionClickListener(this, 4));
        binding.previousButton.setOnClickListener(new PlayerActionClickListener(this, 5));
        binding.nextButton.setOnClickListener(new PlayerActionClickListener(this, 6));
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        binding.volumeSeekBar.setMax(audioManager.getStreamMaxVolume(3));
        binding.volumeSeekBar.setProgress(audioManager.getStreamVolume(3));
        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));

        nativeAdView = new NativeAdContainerView(this);
        binding.adContainer.addView(nativeAdView);

        castManager = new CastManager(this);
        castManager.addCallback(new MediaCallbackRelay(this, 12));
        // Once connected, the player shows what the session plays already (the relay hears only later changes).
        castManager.setSessionCallback(new com.garlano.ituner.media.service2.connection.ConnectionCallbacks() {
            @Override
            public void onControllerReady(android.support.v4.media.i controller) {
                playbackState = controller.o();
                updateMetadata(SlidingPlayerActivity.this);
                updatePlaybackViews();
            }

            @Override
            public void onDisconnected() {
            }
        });

        selectedRadio = CountryRadiosApplication.instance.appStateLiveDataAlias;
        selectedRadio.observe(this, new n(0, new PlayerStateCallback(this, 1)));
        ((PlaybackViewModel) viewModel.getValue()).liveData.observe(this, new n(0, new PlayerStateCallback(this, 0)));
        updateMetadataViews();
        updatePlaybackViews();
    }

    /** Finds the player layout's views; the nested header and ad bindings are not used here. */
    private PlayerLayoutBinding inflate() {
        View root = getLayoutInflater().inflate(R.layout.player_layout, null, false);
        return new PlayerLayoutBinding((FrameLayout) root,
                (ImageButton) root.findViewById(R.id.back_button),
                (MediaRouteButton) root.findViewById(R.id.cast_button),
                (ImageView) root.findViewById(R.id.artwork_view),
                (ImageButton) root.findViewById(R.id.shuffle_button),
                (ImageButton) root.findViewById(R.id.repeat_button),
                (ImageButton) root.findViewById(R.id.previous_button),
                (ImageButton) root.findViewById(R.id.next_button),
                (SquareImageView) root.findViewById(R.id.cover_image),
                (SquareImageView) root.findViewById(R.id.thumbnail_image),
                (LinearLayout) root.findViewById(R.id.queue_container),
                (LinearLayout) root.findViewById(R.id.timer_container),
                (LinearLayout) root.findViewById(R.id.sleep_container),
                null,
                (FrameLayout) root.findViewById(R.id.progress_container),
                (RelativeLayout) root.findViewById(R.id.top_controls),
                (RelativeLayout) root.findViewById(R.id.middle_controls),
                (RelativeLayout) root.findViewById(R.id.bottom_controls),
                (SeekBar) root.findViewById(R.id.volume_seek_bar),
                (SeekBar) root.findViewById(R.id.progress_seek_bar),
                (LinearLayout) root.findViewById(R.id.left_panel),
                (LinearLayout) root.findViewById(R.id.right_panel),
                root.findViewById(R.id.divider_top),
                root.findViewById(R.id.divider_bottom),
                (FrameLayout) root.findViewById(R.id.ad_container),
                (FrameLayout) root.findViewById(R.id.banner_container),
                null,
                null,
                (TextView) root.findViewById(R.id.title_text),
                (TextView) root.findViewById(R.id.subtitle_text),
                (TextView) root.findViewById(R.id.time_text),
                (TextView) root.findViewById(R.id.duration_text),
                (TextView) root.findViewById(R.id.status_text));
    }

    @Override
    public void onStart() {
        super.onStart();
        castManager.connect();
        ((BillingListenerRegistry) billingManager.getValue()).addListener(billingListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((BillingListenerRegistry) billingManager.getValue()).removeListener(billingListener);
        castManager.disconnect();
    }

    /** The media service's controller while connected, else null. */
    public final android.support.v4.media.i getPlayerController() {
        return castManager == null ? null : (android.support.v4.media.i) castManager.streamUrl;
    }

    private MediaMetadataCompat currentMetadata() {
        android.support.v4.media.i controller = getPlayerController();
        return controller != null ? controller.n() : null;
    }

    private MediaId currentMediaId() {
        MediaMetadataCompat metadata = currentMetadata();
        String id = metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        return id == null ? null : MediaIdParser.parse(id);
    }

    /** Whether the state is connecting, buffering or playing. */
    private static boolean isActive(PlaybackStateCompat state) {
        int s = state == null ? 0 : state.getState();
        return s == 8 || s == 6 || s == 3;
    }

    /** The play/pause button shows pause while playback is active. */
    public final void updateControls() {
        android.support.v4.media.i controller = getPlayerController();
        PlaybackStateCompat state = controller != null ? controller.o() : playbackState;
        binding.artworkView.setImageResource(isActive(state) ? R.drawable.icon_player_pause : R.drawable.icon_player_play);
    }

    /** Moves the progress bar and its times to the reported position, unless the user drags it or a seek is pending. */
    public final void updateSeekBar() {
        MediaMetadataCompat metadata = currentMetadata();
        long duration = metadata == null ? 0L : metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        binding.progressSeekBar.setMax((int) Math.max(duration, 0L));
        binding.durationText.setText(MiniPlayer2026Controller.formatDuration(duration));
        if (isTrackingTouch) {
            binding.timeText.setText(MiniPlayer2026Controller.formatDuration(seekBarProgress));
            return;
        }
        if (isSeekPending || playbackState == null) {
            return;
        }
        long position = playbackState.getPosition();
        binding.progressSeekBar.setProgress((int) position);
        binding.timeText.setText(MiniPlayer2026Controller.formatDuration(position));
    }

    /** The progress bar shows only for items with a duration; the artwork shrinks while a transcript shows. */
    public final void updateLayout() {
        MediaMetadataCompat metadata = currentMetadata();
        long duration = metadata == null ? 0L : metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        binding.progressContainer.setVisibility(duration > 0 ? View.VISIBLE : View.GONE);
        boolean shrink = transcriptSegments != null;
        if (shrink != artworkShrunk) {
            artworkShrunk = shrink;
            binding.thumbnailImage.post(new MiniPlayerAnimator(binding, shrink ? 0 : 1));
        }
    }

    public final void updatePlaybackViews() {
        updateControls();
        updateSeekBar();
        updateLayout();
    }

    /** The session's item when one is loaded, else the selected radio. */
    public final void updateMetadataViews() {
        if (currentMetadata() != null) {
            updateMetadata(this);
            return;
        }
        Radio radio = selectedRadio == null ? null : (Radio) selectedRadio.getValue();
        binding.titleText.setText(radio != null ? radio.getName() : "");
        binding.subtitleText.setText("");
    }

    /** Title, subtitle and artwork of the session's item; a new podcast episode loads its transcript. */
    public static void updateMetadata(SlidingPlayerActivity activity) {
        MediaMetadataCompat metadata = activity.currentMetadata();
        if (metadata == null) {
            activity.updateMetadataViews();
            return;
        }
        activity.binding.titleText.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        activity.binding.subtitleText.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        MediaId mediaId = activity.currentMediaId();
        if (mediaId instanceof PodcastEpisodeId) {
            PodcastEpisodeId episode = (PodcastEpisodeId) mediaId;
            activity.podcastId = episode.podcastId;
            if (activity.episodeId != episode.episodeId) {
                activity.episodeId = episode.episodeId;
                activity.loadTranscript(episode.episodeId);
            }
        } else if (activity.episodeId != -1L) {
            activity.episodeId = -1L;
            activity.podcastId = -1L;
            ((PlaybackViewModel) activity.viewModel.getValue()).liveData.setValue(null);
        }
        activity.updateFavoriteState();
        updateArtwork(activity);
    }

    /** Fetches the episode's transcript segments into the view model, once per episode. */
    private void loadTranscript(long id) {
        PlaybackViewModel model = (PlaybackViewModel) viewModel.getValue();
        if (model.lastPosition == id) {
            return;
        }
        model.lastPosition = id;
        PlaybackTranscriptKt.loadTranscript(model, id);
    }

    /** The artwork of the session's item (or the selected radio's), the placeholder when there is none. */
    public static void updateArtwork(SlidingPlayerActivity activity) {
        MediaMetadataCompat metadata = activity.currentMetadata();
        String url = metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);
        if (url == null && metadata == null && activity.selectedRadio != null) {
            Radio radio = (Radio) activity.selectedRadio.getValue();
            url = radio != null ? radio.getImageURL() : null;
        }
        Glide.with(activity).load(url).placeholder(R.drawable.mytuner_vec_placeholder_stations).into(activity.binding.coverImage);
        Glide.with(activity).load(url).placeholder(R.drawable.mytuner_vec_placeholder_stations).into(activity.binding.thumbnailImage);
    }

    /** Favourite state of the session's item, or of the selected radio when nothing is loaded. */
    public final void updateFavoriteState() {
        MediaId mediaId = currentMediaId();
        if (mediaId != null) {
            ((SessionMappingUtils) sessionMappingUtils.getValue()).getClass();
            updateFavoriteButton(SessionMappingUtils.isFavoriteMapping(mediaId));
            return;
        }
        Radio radio = selectedRadio == null ? null : (Radio) selectedRadio.getValue();
        boolean favorite = false;
        if (radio != null) {
            UserSelectable selectable = ((UserContentUseCase) userContentUseCase.getValue()).resolvePlayable(radio);
            favorite = selectable != null && UserSelectedEntityQueries.INSTANCE.isFavorite(UserDataSorter.getDaoSession(), selectable);
        }
        updateFavoriteButton(favorite);
    }

    public final void updateFavoriteButton(boolean favorite) {
        binding.previousButton.setImageResource(favorite ? R.drawable.icon_player_favorite_yes : R.drawable.icon_player_favorite_no);
    }

    /** Shows the transcript preview: the segment at the playback position (the first before it starts). */
    public final void showTranscript() {
        List segments = transcriptSegments;
        if (segments == null || segments.isEmpty()) {
            return;
        }
        double seconds = playbackState == null ? 0.0 : playbackState.getPosition() / 1000.0;
        int index = 0;
        for (int k = 0; k < segments.size(); k++) {
            if (((APIResponse.APITranscriptSegment) segments.get(k)).start <= seconds) {
                index = k;
            }
        }
        transcriptPosition = index;
        binding.statusText.setText(((APIResponse.APITranscriptSegment) segments.get(index)).text);
        binding.bannerContainer.setVisibility(View.VISIBLE);
        if (binding.dividerTop != null) {
            binding.dividerTop.setVisibility(View.VISIBLE);
        }
        if (binding.dividerBottom != null) {
            binding.dividerBottom.setVisibility(View.VISIBLE);
        }
        updateLayout();
    }
}
