/*
 * Relays media-service connection and playback events to one screen, picked by kind. Most list
 * screens store the MediaId built by a1.h on a metadata change, or on a state change a flag that
 * is true only for states 3, 6 and 8. They then pass the stored flag and id together to their
 * adapter, so the two callbacks keep that pair in step. Kinds 0 and 1 redraw the alarm screen or
 * mini player instead, kind 7 ignores both playback events, and the default playback branch drives
 * SlidingPlayerActivity. The connection callbacks act only for kinds 0 and 1.
 */
package com.garlano.ituner.application.activities;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.i;
import android.support.v4.media.session.PlaybackStateCompat;

import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.AlarmService;
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks;
import com.garlano.ituner.media.service2.connection.PlaybackListener;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId;
import com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller;
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsFragment;
import com.tordato.countryradios.screens.home.nearme.NearMeFragment;
import com.tordato.countryradios.screens.home.recents.RecentsFragment2;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment;
import com.tordato.countryradios.screens.player.SlidingPlayerActivity;
import com.tordato.countryradios.screens.player.SlidingPlayerCompanion;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.countryradios.screens.podcasts.PodcastEpisodesAdapter;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.search.SearchFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;

import io.bidmachine.a1;

import java.lang.ref.WeakReference;

import timber.log.e;

/**
 * Each branch casts target to the type its kind expects, so an instance must be built with a
 * matching pair. A mismatch surfaces as a ClassCastException in the first callback that reads
 * target.
 */
public final class MediaCallbackRelay implements ConnectionCallbacks, PlaybackListener {
    /**
     * Meaning depends on the interface. In the playback callbacks 0 to 11 name screens and any
     * other value selects SlidingPlayerActivity. In the connection callbacks only 0 and 1 have
     * branches, and every other value selects PreferencesFragment.
     */
    public final int kind;
    /**
     * A WeakReference to the screen in every branch that reads it, except the playback default,
     * which holds the SlidingPlayerActivity directly. Branches that use the screen check for null
     * because it may already have been collected.
     */
    public final Object target;

    public MediaCallbackRelay(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.garlano.ituner.media.service2.connection.ConnectionCallbacks
    public final void onDisconnected() {
        switch (this.kind) {
            case 0:
                AlarmActivity alarmActivity = (AlarmActivity) ((WeakReference) this.target).get();
                if (alarmActivity != null) {
                    e.a.getClass();
                }
                return;
            case 1:
                return;
            default:
                PreferencesFragment preferencesFragment = (PreferencesFragment) ((WeakReference) this.target).get();
                return;
        }
    }

    @Override // com.garlano.ituner.media.service2.connection.PlaybackListener
    public final void onMetadataChanged(MediaMetadataCompat mediaMetadataCompat) {
        switch (this.kind) {
            case 0:
                AlarmActivity alarmActivity = (AlarmActivity) ((WeakReference) this.target).get();
                if (alarmActivity != null) {
                    int i = AlarmActivity.INITIAL_VALUE;
                    // Kinds 0 and 1 do not read the metadata argument; both redraw through the
                    // same call their state callback makes.
                    alarmActivity.updateContent();
                    return;
                }
                return;
            case 1:
                MiniPlayer2026Controller miniPlayer2026Controller = (MiniPlayer2026Controller) ((WeakReference) this.target).get();
                if (miniPlayer2026Controller != null) {
                    miniPlayer2026Controller.updateMiniPlayer();
                    return;
                }
                return;
            case 2:
                FavoritesRecentsFragment favoritesRecentsFragment = (FavoritesRecentsFragment) ((WeakReference) this.target).get();
                if (favoritesRecentsFragment != null) {
                    // Unlike the adapter kinds, kind 2 follows the stored mapping with
                    // publishState, the same step its state branch ends with, so both events go
                    // through one publishing path.
                    favoritesRecentsFragment.mapping = a1.h(mediaMetadataCompat);
                    FavoritesRecentsFragment.publishState(favoritesRecentsFragment);
                    return;
                }
                return;
            case 3:
                NearMeFragment nearMeFragment = (NearMeFragment) ((WeakReference) this.target).get();
                if (nearMeFragment != null) {
                    // NearMe keeps id and flag behind accessors: setCurrentMediaId here pairs with
                    // getCurrentMediaId in the state branch.
                    MediaId extractMediaId = a1.h(mediaMetadataCompat);
                    nearMeFragment.setCurrentMediaId(extractMediaId);
                    HomeTabItemAdapter homeTabItemAdapter = nearMeFragment.tabAdapter;
                    if (homeTabItemAdapter != null) {
                        // isPlaying is the field onPlaybackStateChanged writes the
                        // active-playback flag into, so this passes the same pair that callback
                        // does.
                        homeTabItemAdapter.updateSelection(nearMeFragment.isPlaying(), extractMediaId);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                RecentsFragment2 recentsFragment2 = (RecentsFragment2) ((WeakReference) this.target).get();
                if (recentsFragment2 != null) {
                    MediaId extractMediaId2 = a1.h(mediaMetadataCompat);
                    recentsFragment2.mediaMapping = extractMediaId2;
                    HomeTabItemAdapter homeTabItemAdapter2 = recentsFragment2.adapter;
                    if (homeTabItemAdapter2 != null) {
                        // isLoaded holds the flag this kind's state branch wrote, so the selection
                        // combines the last known state with the new id.
                        homeTabItemAdapter2.updateSelection(recentsFragment2.isLoaded, extractMediaId2);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                HomeTabItemFragment homeTabItemFragment = (HomeTabItemFragment) ((WeakReference) this.target).get();
                if (homeTabItemFragment != null) {
                    MediaId extractMediaId3 = a1.h(mediaMetadataCompat);
                    // currentPlayable is typed MediaServiceMediaId, so the id is cast before
                    // storing; the adapter below receives the same object uncast.
                    homeTabItemFragment.currentPlayable = (MediaServiceMediaId) extractMediaId3;
                    HomeTabItemAdapter homeTabItemAdapter3 = homeTabItemFragment.itemsAdapter;
                    if (homeTabItemAdapter3 != null) {
                        // isPlaying carries the active-playback flag written by
                        // onPlaybackStateChanged for kind 5.
                        homeTabItemAdapter3.updateSelection(homeTabItemFragment.isPlaying, extractMediaId3);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) ((WeakReference) this.target).get();
                if (podcastDetailFragment != null) {
                    MediaId extractMediaId4 = a1.h(mediaMetadataCompat);
                    podcastDetailFragment.playingMediaId = extractMediaId4;
                    PodcastEpisodesAdapter podcastEpisodesAdapter = podcastDetailFragment.adapter;
                    if (podcastEpisodesAdapter != null) {
                        // favorite is where kind 6's state branch writes the active flag; it is
                        // read back here unchanged.
                        podcastEpisodesAdapter.updateSelection(podcastDetailFragment.favorite, extractMediaId4);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Kind 7 has no work in either playback callback; only the connection callbacks
                // route it anywhere, to their default branch.
                return;
            case 8:
                RegionDetailFragment regionDetailFragment = (RegionDetailFragment) ((WeakReference) this.target).get();
                if (regionDetailFragment != null) {
                    MediaId extractMediaId5 = a1.h(mediaMetadataCompat);
                    regionDetailFragment.mediaSession = extractMediaId5;
                    HomeTabItemAdapter homeTabItemAdapter4 = regionDetailFragment.getAdapter();
                    if (homeTabItemAdapter4 != null) {
                        // If getAdapter() returns null, the new id still stays in mediaSession for
                        // the next state change to pair with refreshPending, the stored active
                        // flag.
                        homeTabItemAdapter4.updateSelection(regionDetailFragment.refreshPending, extractMediaId5);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                SearchFragment searchFragment = (SearchFragment) ((WeakReference) this.target).get();
                if (searchFragment != null) {
                    MediaId extractMediaId6 = a1.h(mediaMetadataCompat);
                    searchFragment.sessionMapping = extractMediaId6;
                    // Like kind 2, no adapter is touched: postListingState runs after the id is
                    // stored, and the state branch ends with the same call.
                    SearchFragment.postListingState(searchFragment);
                    return;
                }
                return;
            case 10:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) ((WeakReference) this.target).get();
                if (worldPlayablesFragment != null) {
                    MediaId extractMediaId7 = a1.h(mediaMetadataCompat);
                    worldPlayablesFragment.setSessionMapping(extractMediaId7);
                    HomeTabItemAdapter homeTabItemAdapter5 = worldPlayablesFragment.stationsAdapter;
                    if (homeTabItemAdapter5 != null) {
                        homeTabItemAdapter5.updateSelection(worldPlayablesFragment.isRefreshPending(), extractMediaId7);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                WorldPlayablesFilterListFragment worldPlayablesFilterListFragment = (WorldPlayablesFilterListFragment) ((WeakReference) this.target).get();
                if (worldPlayablesFilterListFragment != null) {
                    MediaId extractMediaId8 = a1.h(mediaMetadataCompat);
                    worldPlayablesFilterListFragment.sessionMapping = extractMediaId8;
                    HomeTabItemAdapter homeTabItemAdapter6 = worldPlayablesFilterListFragment.adapter;
                    if (homeTabItemAdapter6 != null) {
                        // isLoaded carries the flag written by kind 11's state branch.
                        homeTabItemAdapter6.updateSelection(worldPlayablesFilterListFragment.isLoaded, extractMediaId8);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Here target is the activity itself, not a WeakReference, so no null check is
                // made. The metadata argument is unused, and the four refreshes run on every
                // metadata change, with updateMetadata called through its static form.
                SlidingPlayerActivity slidingPlayerActivity = (SlidingPlayerActivity) this.target;
                SlidingPlayerCompanion companion = SlidingPlayerActivity.Companion;
                slidingPlayerActivity.updateControls();
                slidingPlayerActivity.updateSeekBar();
                SlidingPlayerActivity.updateMetadata(slidingPlayerActivity);
                slidingPlayerActivity.updateLayout();
                return;
        }
    }

    @Override // com.garlano.ituner.media.service2.connection.PlaybackListener
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        // States 3, 6 and 8 (playing, buffering, connecting) count as active playback
        switch (this.kind) {
            case 0:
                AlarmActivity alarmActivity = (AlarmActivity) ((WeakReference) this.target).get();
                if (alarmActivity != null) {
                    int i = AlarmActivity.INITIAL_VALUE;
                    alarmActivity.updateContent();
                    return;
                }
                return;
            case 1:
                MiniPlayer2026Controller miniPlayer2026Controller = (MiniPlayer2026Controller) ((WeakReference) this.target).get();
                if (miniPlayer2026Controller != null) {
                    // Kind 1 likewise ignores the state argument and just redraws the mini player.
                    miniPlayer2026Controller.updateMiniPlayer();
                    return;
                }
                return;
            case 2:
                FavoritesRecentsFragment favoritesRecentsFragment = (FavoritesRecentsFragment) ((WeakReference) this.target).get();
                if (favoritesRecentsFragment != null) {
                    // Kind 2 ignores the state argument and reads the state from controller.o() on
                    // the object in castPlayer.streamUrl. When that object is null,
                    // isPlaying keeps its previous value and nothing is republished.
                    CastManager castManager2 = favoritesRecentsFragment.castPlayer;
                    i controller = (i) castManager2.streamUrl;
                    if (controller != null) {
                        PlaybackStateCompat playbackStateCompat2 = controller.o();
                        boolean z = false;
                        // A non-null controller whose o() returns null still publishes, with
                        // isPlaying set to false.
                        if (playbackStateCompat2 != null) {
                            switch (playbackStateCompat2.getState()) {
                                case 3:
                                case 6:
                                case 8:
                                    z = true;
                                    break;
                            }
                        }
                        favoritesRecentsFragment.isPlaying = z;
                        FavoritesRecentsFragment.publishState(favoritesRecentsFragment);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                NearMeFragment nearMeFragment = (NearMeFragment) ((WeakReference) this.target).get();
                if (nearMeFragment != null) {
                    boolean z2 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z2 = true;
                                break;
                        }
                    }
                    nearMeFragment.setPlaying(z2);
                    HomeTabItemAdapter homeTabItemAdapter = nearMeFragment.tabAdapter;
                    if (homeTabItemAdapter != null) {
                        // The adapter gets the flag just computed and the id last stored by the
                        // metadata branch, so a state change reuses that id without new metadata.
                        homeTabItemAdapter.updateSelection(z2, nearMeFragment.getCurrentMediaId());
                        return;
                    }
                    return;
                }
                return;
            case 4:
                RecentsFragment2 recentsFragment2 = (RecentsFragment2) ((WeakReference) this.target).get();
                if (recentsFragment2 != null) {
                    boolean z3 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z3 = true;
                                break;
                        }
                    }
                    // isLoaded keeps the flag so the metadata branch can pair it with a later id.
                    recentsFragment2.isLoaded = z3;
                    HomeTabItemAdapter homeTabItemAdapter2 = recentsFragment2.adapter;
                    if (homeTabItemAdapter2 != null) {
                        homeTabItemAdapter2.updateSelection(z3, recentsFragment2.mediaMapping);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                HomeTabItemFragment homeTabItemFragment = (HomeTabItemFragment) ((WeakReference) this.target).get();
                if (homeTabItemFragment != null) {
                    boolean z4 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z4 = true;
                                break;
                        }
                    }
                    homeTabItemFragment.isPlaying = z4;
                    HomeTabItemAdapter homeTabItemAdapter3 = homeTabItemFragment.itemsAdapter;
                    if (homeTabItemAdapter3 != null) {
                        homeTabItemAdapter3.updateSelection(z4, homeTabItemFragment.currentPlayable);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) ((WeakReference) this.target).get();
                if (podcastDetailFragment != null) {
                    boolean z5 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z5 = true;
                                break;
                        }
                    }
                    podcastDetailFragment.favorite = z5;
                    PodcastEpisodesAdapter podcastEpisodesAdapter = podcastDetailFragment.adapter;
                    if (podcastEpisodesAdapter != null) {
                        podcastEpisodesAdapter.updateSelection(z5, podcastDetailFragment.playingMediaId);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                return;
            case 8:
                RegionDetailFragment regionDetailFragment = (RegionDetailFragment) ((WeakReference) this.target).get();
                if (regionDetailFragment != null) {
                    boolean z6 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z6 = true;
                                break;
                        }
                    }
                    // refreshPending stores the active flag, which the metadata branch of kind 8
                    // reads back.
                    regionDetailFragment.refreshPending = z6;
                    HomeTabItemAdapter homeTabItemAdapter4 = regionDetailFragment.getAdapter();
                    if (homeTabItemAdapter4 != null) {
                        // getAdapter() is read after the flag is stored, so a null adapter still
                        // leaves refreshPending current.
                        homeTabItemAdapter4.updateSelection(z6, regionDetailFragment.mediaSession);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                SearchFragment searchFragment = (SearchFragment) ((WeakReference) this.target).get();
                if (searchFragment != null) {
                    boolean z7 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z7 = true;
                                break;
                        }
                    }
                    // listingIsGrid receives the active flag, and postListingState follows, the
                    // same call the metadata branch makes after storing the id.
                    searchFragment.listingIsGrid = z7;
                    SearchFragment.postListingState(searchFragment);
                    return;
                }
                return;
            case 10:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) ((WeakReference) this.target).get();
                if (worldPlayablesFragment != null) {
                    boolean z8 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z8 = true;
                                break;
                        }
                    }
                    // setRefreshPending takes the flag, which the metadata branch reads back
                    // through isRefreshPending().
                    worldPlayablesFragment.setRefreshPending(z8);
                    HomeTabItemAdapter homeTabItemAdapter5 = worldPlayablesFragment.stationsAdapter;
                    if (homeTabItemAdapter5 != null) {
                        homeTabItemAdapter5.updateSelection(z8, worldPlayablesFragment.getSessionMapping());
                        return;
                    }
                    return;
                }
                return;
            case 11:
                WorldPlayablesFilterListFragment worldPlayablesFilterListFragment = (WorldPlayablesFilterListFragment) ((WeakReference) this.target).get();
                if (worldPlayablesFilterListFragment != null) {
                    boolean z9 = false;
                    if (playbackStateCompat != null) {
                        switch (playbackStateCompat.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z9 = true;
                                break;
                        }
                    }
                    worldPlayablesFilterListFragment.isLoaded = z9;
                    HomeTabItemAdapter homeTabItemAdapter6 = worldPlayablesFilterListFragment.adapter;
                    if (homeTabItemAdapter6 != null) {
                        homeTabItemAdapter6.updateSelection(z9, worldPlayablesFilterListFragment.sessionMapping);
                        return;
                    }
                    return;
                }
                return;
            default:
                SlidingPlayerActivity slidingPlayerActivity = (SlidingPlayerActivity) this.target;
                // The state is stored, null included, before the seek check and the refreshes, so
                // the update calls below run after it is in place.
                slidingPlayerActivity.playbackState = playbackStateCompat;
                // A pending seek ends once the reported position is within two seconds of its target
                if (slidingPlayerActivity.isSeekPending && playbackStateCompat != null) {
                    // Example: with pendingSeekPosition 60000, a reported 61500 is 1500 away and
                    // clears the seek. A reported 63000 is 3000 away and leaves it pending for the
                    // next state.
                    if (Math.abs(playbackStateCompat.getPosition() - slidingPlayerActivity.pendingSeekPosition) < 2000) {
                        slidingPlayerActivity.isSeekPending = false;
                        slidingPlayerActivity.pendingSeekPosition = -1L;
                    }
                } else {
                    // This branch is also reached when the state is null while a seek is pending:
                    // the flag is cleared but pendingSeekPosition keeps its old value.
                    slidingPlayerActivity.isSeekPending = false;
                }
                slidingPlayerActivity.updateControls();
                // The seek bar refreshes only for 3 (playing) and 2 (paused). For buffering,
                // stopped or a null state it keeps what was last drawn, while controls and layout
                // refresh every time.
                if ((playbackStateCompat != null && playbackStateCompat.getState() == 3) || (playbackStateCompat != null && playbackStateCompat.getState() == 2)) {
                    slidingPlayerActivity.updateSeekBar();
                }
                slidingPlayerActivity.updateLayout();
                return;
        }
    }

    @Override // com.garlano.ituner.media.service2.connection.ConnectionCallbacks
    public void onControllerReady(i mediaController) {
        switch (kind) {
            case 0:
                AlarmActivity alarmActivity = (AlarmActivity) ((WeakReference) target).get();
                if (alarmActivity != null) {
                    e.a.getClass();
                    // The AlarmService is stopped before updateContent runs, and only while the
                    // alarm screen is still reachable; a collected screen leaves the service
                    // running.
                    alarmActivity.stopService(new Intent(alarmActivity, AlarmService.class));
                    alarmActivity.updateContent();
                    return;
                }
                return;
            case 1:
                MiniPlayer2026Controller miniPlayer2026Controller = (MiniPlayer2026Controller) ((WeakReference) target).get();
                if (miniPlayer2026Controller != null) {
                    // Kind 1 redraws the mini player on connection, as it does on metadata and
                    // state changes.
                    miniPlayer2026Controller.updateMiniPlayer();
                    return;
                }
                return;
            default:
                PreferencesFragment preferencesFragment = (PreferencesFragment) ((WeakReference) target).get();
                return;
        }
    }
}
