/*
 * Keeps a compact player bar in MainActivity in step with the current media session. The
 * constructor attaches a CastManager to a relay that is given only a weak reference to this
 * controller, then sets up lazy providers, a main-thread Handler and an actions listener on the
 * view. updateMiniPlayer reads metadata and playback state from the controller held in
 * castPlayer.streamUrl. When there is no metadata it falls back to the application's station
 * LiveData, then sets the Lottie animations, play/pause icon, texts, artwork, favorite star and
 * bar visibility. updateSubtitle and formatDuration turn position and duration into an
 * elapsed/total label for podcast episodes.
 */
package com.tordato.countryradios.common.miniplayer;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.i;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.app.d0;
import androidx.appcompat.app.p0;
import androidx.compose.runtime.i2;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.garlano.coreprovider.ads.appopen.DeferredActionRunnable;
import com.garlano.coreprovider.ads.databinding.AdsLayoutBinding;
import com.garlano.ituner.ActivityPoster;
import com.garlano.ituner.application.activities.MediaCallbackRelay;
import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable;
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId;
import com.garlano.ituner.repositories.SessionMappingUtils;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.screens.main.MainActivity;
import com.tordato.radios.egypt.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;
import com.squareup.picasso.Picasso;

import io.bidmachine.a1;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import kotlin.s;
import kotlin.text.o;

public final class MiniPlayer2026Controller {
    public final MainActivity activity;
    public final MiniPlayer2026View miniPlayerView;
    /**
     * Its streamUrl field is read as the media controller by updateMiniPlayer and updateSubtitle,
     * and a null value there means there is no controller yet.
     */
    public final CastManager castPlayer;
    public final s favoritesLazy;
    public final s mediaControllerLazy;
    public final MutableLiveData<Object> stationLiveData;
    public final s viewModelLazy;
    public final ActivityPoster stateListener;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread that owns the
     * mini player views.
     */
    public final Handler mainHandler;
    public final p0 refreshRunnable;
    public final d0 tickRunnable;

    public MiniPlayer2026Controller(MainActivity activity, MiniPlayer2026View miniPlayerView) {

        this.activity = activity;
        this.miniPlayerView = miniPlayerView;
        
        CastManager castManager = new CastManager(activity);
        int i = 1;
        // The relay gets a WeakReference, so the cast manager's callbacks do not keep this
        // controller, and through it the activity, reachable.
        MediaCallbackRelay streamCallback = new MediaCallbackRelay(new WeakReference(this), i);
        // The same relay is stored in metadataImageUrl and also registered through addConnection,
        // so the manager reaches it both ways.
        castManager.metadataImageUrl = streamCallback;
        castManager.addConnection(streamCallback);
        this.castPlayer = castManager;

        this.favoritesLazy = new s(new MiniPlayerDependencyProvider(0));
        this.mediaControllerLazy = new s(new i2(this, 22));

        // The LiveData comes from CountryRadiosApplication.instance and is not created here. Its
        // current value is the fallback station in updateMiniPlayer.
        CountryRadiosApplication app = CountryRadiosApplication.instance;
        MutableLiveData<Object> stationInitialData = app.appStateLiveDataAlias;
        this.stationLiveData = stationInitialData;

        this.viewModelLazy = new s(new MiniPlayerDependencyProvider(1));

        this.stateListener = new ActivityPoster(this, i);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = new p0(this, 20);
        this.tickRunnable = new d0(this, 8);

        miniPlayerView.setActionsListener(new com.airbnb.lottie.network.b(this, 20));
    }


    /**
     * Truncates to whole seconds and clamps negatives to zero. For example, 3,725,000 ms gives
     * 3725 s, which is 1 h 2 min 5 s and formats as "01:02:05". 65,000 ms has no hours and gives
     * "01:05", and -5000 ms gives "00:00".
     */
    public static String formatDuration(long ms) {
        long totalSeconds = ms / 1000;
        if (totalSeconds < 0) {
            totalSeconds = 0L;
        }

        long hours = totalSeconds / ((long) 3600);
        long minutes = (totalSeconds % ((long) 3600)) / ((long) 60);
        long seconds = totalSeconds % ((long) 60);

        // The hours field only appears when the time reaches one hour, so short items keep the
        // two-field mm:ss form.
        if (hours > 0) {
            return String.format(
                    "%02d:%02d:%02d",
                    Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
        } else {
            return String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
        }
    }

    /**
     * Exactly one of the two toggles is visible at a time: firstToggle when q.f_3.E() returns
     * true, fourthToggle otherwise.
     */
    public final void updateButtonVisibility() {
        boolean isCasting = q.f_3.E();
        AdsLayoutBinding binding = this.miniPlayerView.binding;
        if (isCasting) {
            ((ImageButton) binding.fourthToggle).setVisibility(View.GONE);
            ((ImageButton) binding.firstToggle).setVisibility(View.VISIBLE);
        } else {
            ((ImageButton) binding.fourthToggle).setVisibility(View.VISIBLE);
            ((ImageButton) binding.firstToggle).setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole bar from the current session state. It can run with no controller, in
     * which case only the LiveData fallback decides visibility.
     */
    public final void updateMiniPlayer() {
        AdsLayoutBinding binding = this.miniPlayerView.binding;
        i mediaController = (i) castPlayer.streamUrl;
        MediaMetadataCompat metadata = null;
        if (mediaController != null) {
            metadata = mediaController.n();
        }

        MediaServiceDisplayPlayable sessionItem = null;
        PlaybackStateCompat playState = null;
        // Session metadata takes priority. The media id, display title, subtitle and icon URI come
        // from the standard MediaMetadataCompat display keys.
        if (metadata != null) {
            sessionItem = new MediaServiceDisplayPlayable(a1.h(metadata),
                    metadata.getString("android.media.metadata.DISPLAY_TITLE"),
                    metadata.getString("android.media.metadata.DISPLAY_SUBTITLE"),
                    metadata.getString("android.media.metadata.DISPLAY_ICON_URI"));
        }

        // With no metadata, the station currently held in the application's LiveData is shown
        // instead, if there is one.
        if (sessionItem == null) {
            Radio radio = (Radio) this.stationLiveData.getValue();
            if (radio != null) {
                sessionItem = a1.A(
                        radio,
                        null
                );
            }
        }

        if (mediaController != null) {
            playState = mediaController.o();
        }

        // The nested checks use the PlaybackStateCompat constants 8 connecting, 3 playing, 7
        // error, and 2 paused or 1 stopped. A null state fails every test and falls through to the
        // no-op branch.
        if (playState == null || playState.getState() != 8) {
            if (playState == null || playState.getState() != 3) {
                if (playState == null || playState.getState() != 7) {
                    // This branch also covers a missing controller, so the animations are left
                    // untouched until a known state arrives.
                    if ((playState == null || playState.getState() != 2)
                            && (playState == null || playState.getState() != 1)) {
                        // Other states leave the animations as they are
                    } else {
                        ((LottieAnimationView) binding.secondaryButton).cancelAnimation();
                        ((LottieAnimationView) binding.secondaryButton).setProgress(0.0F);
                        this.miniPlayerView.hidePlayingBars();
                    }
                } else {
                    ((LottieAnimationView) binding.secondaryButton).cancelAnimation();
                    ((LottieAnimationView) binding.secondaryButton).setProgress(0.0F);
                    this.miniPlayerView.hidePlayingBars();
                    ((FrameLayout) binding.rootLayout).clearAnimation();
                    DeferredActionRunnable task = new DeferredActionRunnable(this.miniPlayerView, 13);
                    View fadeView = (FrameLayout) binding.rootLayout;
                    fadeView.setAlpha(0.0F);
                    fadeView.setVisibility(View.VISIBLE);
                    fadeView.animate().alpha(1.0F).setDuration(300L).withEndAction(task);
                }
            } else {
                // The playing flag is set before the bars are shown, and secondaryButton is
                // stopped at frame 0 so only the playing bars animate.
                this.miniPlayerView.playing = true;
                ((LottieAnimationView) binding.actionButton).setAnimation(R.raw.miniplayer_bars_on);
                this.miniPlayerView.showPlayingBars();
                ((LottieAnimationView) binding.actionButton).playAnimation();
                ((LottieAnimationView) binding.secondaryButton).cancelAnimation();
                ((LottieAnimationView) binding.secondaryButton).setProgress(0.0F);
            }
        } else {
            ((FrameLayout) binding.rootLayout).clearAnimation();
            com.bumptech.glide.d.n(7, (FrameLayout) binding.rootLayout);
            ((LottieAnimationView) binding.secondaryButton).playAnimation();
            this.miniPlayerView.hidePlayingBars();
        }

        if (mediaController != null) {
            PlaybackStateCompat it = mediaController.o();
            Integer iconRes = null;
            if (it != null) {
                int state = it.getState();
                // Connecting, buffering (6) and playing all show the pause icon, because playback
                // is under way or about to start. Every other state shows play.
                if (state == 8 || state == 6 || state == 3) {
                    iconRes = R.drawable.cr_miniplayer_pause;
                } else {
                    iconRes = R.drawable.cr_miniplayer_play;
                }
            }

            // This covers a controller that has no playback state yet, which also falls back to
            // the play icon.
            if (iconRes == null) {
                iconRes = R.drawable.cr_miniplayer_play;
            }

            ((ImageButton) binding.thirdToggle).setImageResource(iconRes);

            // Text, artwork and the favorite star are refreshed only when a controller exists. If
            // the station came from the LiveData fallback with no controller, this block is
            // skipped.
            if (sessionItem != null) {
                MediaId mediaId = sessionItem.mediaId;
                String title = sessionItem.title;
                String subtitle = sessionItem.subtitle;
                String imageUrl = sessionItem.artworkUrl;

                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);

                binding.subtitleText.setText(title);
                binding.titleText.setText(subtitle);

                // A blank or missing artwork URL loads the placeholder station icon directly
                // instead of trying an empty URL.
                if (!o.g0(imageUrl)) {
                    Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.old_icon_stations_white)
                            .into((ShapeableImageView) binding.iconView);
                } else {
                    Picasso.get()
                            .load(R.drawable.old_icon_stations_white)
                            .into((ShapeableImageView) binding.iconView);
                }

                // Runs after the texts are set, so a podcast episode's elapsed/total label
                // replaces the subtitle written just above.
                this.updateSubtitle();
                SessionMappingUtils favorites = (SessionMappingUtils) this.favoritesLazy.getValue();
                this.setFavoriteIcon(SessionMappingUtils.isFavoriteMapping(mediaId));
            } else {
                Picasso.get()
                        .load(R.drawable.old_icon_stations_white)
                        .into((ShapeableImageView) binding.iconView);
            }
        }

        // The bar is shown only when either the session or the fallback station produced an item
        // to display.
        this.miniPlayerView.setPlayerVisible(sessionItem != null);
    }

    public final void setFavoriteIcon(boolean isFavorite) {
        int iconRes;
        if (isFavorite) {
            iconRes = R.drawable.cr_miniplayer_star_yes;
        } else {
            iconRes = R.drawable.cr_miniplayer_star_no;
        }
        ((ImageButton) this.miniPlayerView.binding.secondToggle).setImageResource(iconRes);
    }


    /**
     * Only podcast episodes get a time label. For any other media id, or with no controller, the
     * subtitle is left as updateMiniPlayer set it.
     */
    public final void updateSubtitle() {
        i mediaController = (i) this.castPlayer.streamUrl;
        if (mediaController != null) {
            MediaId mediaId = a1.h(mediaController.n());
            if (mediaId != null && mediaId instanceof PodcastEpisodeId) {
                MediaMetadataCompat metadata = mediaController.n();
                long duration = 0L;
                if (metadata != null) {
                    duration = metadata.getLong("android.media.metadata.DURATION");
                }

                // A missing or zero duration shows the "--:-- / --:--" placeholder rather than a
                // total of 00:00.
                if (duration > 0L) {
                    long position = 0L;

                    PlaybackStateCompat playbackStateCompat
                            = mediaController.o();
                    if (playbackStateCompat != null) {
                        position = playbackStateCompat.getPosition();
                    }

                    // For example, position 65,000 ms and duration 3,725,000 ms give "01:05 /
                    // 01:02:05". A missing playback state counts as position 0.
                    String subtitleNumber = formatDuration(position)
                            + " / " + formatDuration(duration);
                    this.miniPlayerView.setSubtitle(subtitleNumber);
                } else {
                    this.miniPlayerView.setSubtitle("--:-- / --:--");
                }
            }
        }
    }
}
