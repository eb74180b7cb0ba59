/*
 * Routes each player-screen button click to one action chosen by the number given at construction.
 * Most branches read the current item from the activity's player controller, which may be null, in
 * which case that branch does nothing or falls back to the activity's selected radio. Actions
 * either drive the media session (play, pause, rating), launch other activities (main screen, web
 * search, share sheet, settings), or change the user's saved library. State shared with the
 * activity includes the episode and podcast ids, the selected radio, and the lazily created
 * analytics, session-mapping and user-content helpers.
 */
package com.tordato.countryradios.screens.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.Rating;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.m;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.garlano.android.AppEventTask;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.ClickedTranscriptPreview;
import com.garlano.ituner.media.service2.session.SessionTrack;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaServicePlayable;
import com.garlano.ituner.media.service2.session.mapping.PodcastEpisodeId;
import com.garlano.ituner.repositories.UserDataSorter;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.ituner.repositories.SessionMappingUtils;
import com.garlano.ituner.application.activities.SettingsDialogActivity;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.codeless.k;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

import io.bidmachine.a1;

import kotlin.Pair;
import kotlin.text.o;

/**
 * Player action routing (close, transcript, song search, play/pause, share, favorite, settings),
 * selected by `action`.
 */
public final class PlayerActionClickListener implements View.OnClickListener {

    /**
     * 0 closes, 1 opens the transcript, 2 searches the song, 3 toggles playback, 4 shares, 5
     * toggles favorite; every other value opens settings.
     */
    public final int action;
    public final SlidingPlayerActivity activity;

    public PlayerActionClickListener(final SlidingPlayerActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                SlidingPlayerActivity.Companion.getClass();
                activity.finish();
                return;
            case 1:
                SlidingPlayerActivity.Companion.getClass();
                ((AnalyticsDispatcher) activity.analytics.getValue()).dispatchEvent(ClickedTranscriptPreview.INSTANCE);
                // With SINGLE_TOP and CLEAR_TOP an existing MainActivity is brought forward,
                // activities above it are closed, and the extras reach it as a new intent instead
                // of starting a second copy.
                final android.content.Intent intent = new android.content.Intent(activity, com.tordato.countryradios.screens.main.MainActivity.class);
                intent.putExtra("extra_episode_id", activity.episodeId);
                intent.putExtra("extra_podcast_id", activity.podcastId);
                intent.putExtra("extra_show_transcript", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // The player is finished after launching so the main screen is left showing the
                // transcript.
                activity.finish();
                return;
            case 2:
                SlidingPlayerActivity.Companion.getClass();
                final android.support.v4.media.i controller = activity.getPlayerController();
                // playable is null when there is no controller or when a1.i returns null for the
                // controller's n(); the search is then skipped.
                final MediaServicePlayable playable = a1.i(controller != null ? controller.n() : null);
                String query = null;
                if (playable != null) {
                    final SessionTrack track = playable.getMetadata();
                    if (track != null) {
                        final String title = track.title;
                        final String subtitle = track.subtitle;
                        final String songInfo;
                        // The combined form needs both subtitle and title non-empty; for example
                        // subtitle "A" and title "B" are passed to h.l with the dash separator,
                        // while a missing or empty one makes the track's mediaId the source
                        // instead.
                        if (subtitle != null && subtitle.length() != 0 && title != null && title.length() != 0) {
                            songInfo = androidx.compose.foundation.text.modifiers.h.l(subtitle, " \u2014 ", title);
                        } else {
                            songInfo = track.mediaId;
                        }

                        // query stays null, and nothing happens, unless songInfo is non-null and
                        // o.g0 returns false for it.
                        if (songInfo != null && !o.g0(songInfo)) {
                            query = songInfo;
                        }
                    }
                }

                if (query != null) {
                    final Object clipboardManager = activity.getSystemService("clipboard");
                    // The clipboard receives the bare query, while the web search uses the query
                    // with a "buy " prefix.
                    final String encoded = "buy ".concat(query);
                    final ClipData newPlainText = ClipData.newPlainText("song", query);
                    ((ClipboardManager) clipboardManager).setPrimaryClip(newPlainText);
                    // If copying, the android 13+ auto-shows a toast notification
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        final String copied = activity.getString(R.string.TRANS_PLAYER_COPIED_SONG_INFO);
                        // No message is posted when the resource string is empty.
                        if (copied.length() != 0) {
                            new Handler(Looper.getMainLooper()).post(new AppEventTask(activity, copied, 1));
                        }
                    }

                    // Uri.encode escapes the prefixed query for use as the q parameter, so "buy A"
                    // is sent as "buy%20A".
                    final String url = m.n("https://www.google.com/search?q=", Uri.encode(encoded));
                    // Any failure to start the viewer, such as no app handling the link, is
                    // swallowed and the click simply ends.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (final java.lang.Throwable ignored) {
                    }
                }
                return;
            case 3:
                SlidingPlayerActivity.Companion.getClass();
                final android.support.v4.media.i controller2 = activity.getPlayerController();
                // Without a controller the click does nothing.
                if (controller2 != null) {
                    boolean started = false;
                    boolean paused = false;
                    // A null playback state is treated as not playing, so the code goes on to
                    // start playback.
                    final PlaybackStateCompat state = controller2.o();
                    if (state != null) {
                        final int playbackState = state.getState();
                        // Connecting, buffering or playing: pause
                        if (playbackState == 8 || playbackState == 6 || playbackState == 3) {
                            controller2.p().a.pause();
                            paused = true;
                        }
                    }

                    // When nothing was paused, an existing current item (n() non-null) is resumed;
                    // otherwise the selected radio is started by its media id with a statistics
                    // extra marking the mini player; with neither, nothing starts.
                    if (!paused) {
                        if (controller2.n() != null) {
                            controller2.p().a.play();
                            started = true;
                        } else {
                            final Radio radio = (Radio) activity.selectedRadio.getValue();
                            if (radio != null) {
                                final Bundle extras = k.l(new Pair("tordato.STATISTICS", "MINI_PLAYER"));
                                controller2.p().a(extras, radio.getMediaID());
                                started = true;
                            }
                        }
                    }

                    // started is true only when playback was requested; it stays false after a
                    // pause or when there was nothing to play.
                    kotlin.jvm.a.s(started, true, true);
                }
                return;
            case 4:
                SlidingPlayerActivity.Companion.getClass();
                final android.support.v4.media.i controller3 = activity.getPlayerController();
                final MediaServicePlayable playable2 = a1.i(controller3 != null ? controller3.n() : null);
                if (playable2 != null) {
                    String target = null;
                    final MediaId mediaId = playable2.getMediaId();
                    // For a podcast episode the share text names the podcast, looked up by its id;
                    // any other item uses the playable's own title.
                    if (mediaId instanceof PodcastEpisodeId) {
                        final Podcast podcast = PodcastRepository.instance.getPodcast(((PodcastEpisodeId) mediaId).podcastId);
                        if (podcast != null) {
                            final String title = podcast.getTitle();
                            if (title != null) {
                                target = title.toString();
                            }
                        }
                    } else {
                        target = playable2.getTitle();
                    }

                    // Nothing is shared when no title is found, for example an episode whose
                    // podcast is absent from the repository or has a null title.
                    if (target != null) {
                        final String appName = activity.getString(R.string.app_header_name);
                        final String shareLink = q.c;
                        final String itemTitle = target;

                        // The resource is formatted with three arguments in this order: item
                        // title, app name, then q.c.
                        final String message = activity.getString(R.string.TRANS_SHARE_TEXT_SOURCE_COUNTRY_RADIOS, itemTitle, appName, shareLink);
                        final Intent sendIntent = new Intent();
                        sendIntent.setAction("android.intent.action.SEND");
                        sendIntent.putExtra("android.intent.extra.SUBJECT", appName);
                        sendIntent.putExtra("android.intent.extra.TEXT", message);
                        sendIntent.setType("text/plain");
                        activity.startActivity(sendIntent);
                    }
                }
                return;
            case 5:
                final kotlin.Lazy userContentUseCase = activity.userContentUseCase;
                SlidingPlayerActivity.Companion.getClass();
                final android.support.v4.media.i controller4 = activity.getPlayerController();
                final MediaId mediaId2 = a1.h(controller4 != null ? controller4.n() : null);
                final android.support.v4.media.i controller5 = activity.getPlayerController();
                final android.support.v4.media.session.l transport = controller5 != null ? controller5.p() : null;
                // The session path needs both a media id and transport controls; if either is
                // missing the selected radio is toggled in the library instead.
                if (mediaId2 != null && transport != null) {
                    ((SessionMappingUtils) activity.sessionMappingUtils.getValue()).getClass();
                    // The new state is the inverse of the current mapping: an item already mapped
                    // as favorite is unhearted, anything else is hearted.
                    final boolean favorite = !SessionMappingUtils.isFavoriteMapping(mediaId2);
                    final RatingCompat heartRating = RatingCompat.newHeartRating(favorite);
                    final MediaController.TransportControls controls = transport.a;
                    Rating rating = null;
                    if (heartRating != null) {
                        rating = (Rating) heartRating.getRating();
                    }

                    // The heart rating goes to the media session and the button is updated at
                    // once, without waiting for the session to report back.
                    controls.setRating(rating);
                    activity.updateFavoriteButton(favorite);
                } else {
                    // No active session: toggle the selected radio in the user's library
                    final Radio radio2 = (Radio) activity.selectedRadio.getValue();
                    if (radio2 != null) {
                        final UserContentUseCase useCase = (UserContentUseCase) userContentUseCase.getValue();
                        boolean inLibrary = false;
                        // When resolvePlayable returns null, inLibrary stays false, so the radio
                        // gets saved.
                        final UserSelectable selectable = useCase.resolvePlayable(radio2);
                        if (selectable != null) {
                            useCase.userDataRepository.getClass();
                            inLibrary = UserSelectedEntityQueries.INSTANCE.isFavorite(UserDataSorter.getDaoSession(), selectable);
                        }
                        final boolean favorite = !inLibrary;
                        ((UserContentUseCase) userContentUseCase.getValue()).setSaved(radio2, favorite);
                        activity.updateFavoriteButton(favorite);
                    }
                }
                return;
            default:
                SlidingPlayerActivity.Companion.getClass();
                activity.getClass();
                // Every action value outside 0 to 5 opens the settings dialog activity.
                final android.content.Intent settingsIntent = new android.content.Intent(activity, SettingsDialogActivity.class);
                activity.startActivity(settingsIntent);
                return;
        }
    }
}
