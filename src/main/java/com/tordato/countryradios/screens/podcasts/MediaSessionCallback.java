/*
 * Mirrors media controller state into one of three screens and passes viewability callbacks on to
 * an adView, all through a single weakly held reference. In the connection callbacks, kind 0
 * targets PodcastDetailFragment, kind 1 targets RegionDetailFragment and any other kind targets
 * WorldPlayablesFragment. When the controller is ready, each screen stores a boolean and a MediaId
 * derived from the controller, then gives both to its adapter's updateSelection. On disconnect,
 * the region and world screens are reset to false and null, while the podcast screen re-reads its
 * state from its castPlayer's controller. Every method reads the reference fresh and does nothing
 * once it has been cleared.
 */
package com.tordato.countryradios.screens.podcasts;

import android.support.v4.media.session.PlaybackStateCompat;

import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.connection.ConnectionCallbacks;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment;
import com.tordato.countryradios.screens.world.WorldPlayablesFragment;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;

import java.lang.ref.WeakReference;

public final class MediaSessionCallback implements ConnectionCallbacks, io.bidmachine.util.viewabilityhandler.b {
    /**
     * Read only by onControllerReady and onDisconnected; the viewability methods ignore it.
     */
    public final int kind;
    /**
     * Held weakly so this callback does not keep its target alive. Every use casts without
     * checking, so the referent's type must match kind, or be the
     * io.bidmachine.rendering.ad.view.g type when used through the viewability methods.
     */
    public final WeakReference reference;

    public MediaSessionCallback(int kind, WeakReference reference) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public void a(io.bidmachine.util.viewabilitytracker.model.a event) {
        io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) this.reference.get();
        if (adView != null) {
            com.bumptech.glide.d.e(adView.a, "onViewabilityEvent (%s)", event);
            adView.a(event, null);
        }
    }

    @Override
    public void e(io.bidmachine.util.viewabilitytracker.model.a event, com.google.android.exoplayer2.source.rtsp.v analyticsInfoProvider) {
        io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) this.reference.get();
        if (adView != null) {
            adView.a(event, analyticsInfoProvider);
        }
    }

    @Override
    public void g() {
        io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) this.reference.get();
        if (adView != null) {
            com.bumptech.glide.d.e(adView.a, "onViewabilityShown");
            adView.b(true);
        }
    }

    @Override
    public void onControllerReady(android.support.v4.media.i controller) {
        // z starts false, so a null PlaybackStateCompat, or any state other than 3, 6 or 8, leaves
        // it false.
        boolean z = false;
        switch (this.kind) {
            case 0:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) this.reference.get();
                if (podcastDetailFragment != null) {
                    PlaybackStateCompat o = controller.o();
                    if (o != null) {
                        // PlaybackStateCompat states 3, 6 and 8 are STATE_PLAYING, STATE_BUFFERING
                        // and STATE_CONNECTING. For example, a paused session reports 2 and leaves
                        // z false.
                        switch (o.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z = true;
                                break;
                        }
                    }
                    // The flag and MediaId are stored on the fragment even when it has no adapter
                    // yet; only the adapter refresh is skipped in that case.
                    podcastDetailFragment.favorite = z;
                    MediaId extractMediaId = io.bidmachine.a1.h(controller.n());
                    podcastDetailFragment.playingMediaId = extractMediaId;
                    PodcastEpisodesAdapter podcastEpisodesAdapter = podcastDetailFragment.adapter;
                    if (podcastEpisodesAdapter != null) {
                        podcastEpisodesAdapter.updateSelection(podcastDetailFragment.favorite, extractMediaId);
                        break;
                    }
                }
                break;
            case 1:
                RegionDetailFragment regionDetailFragment = (RegionDetailFragment) this.reference.get();
                if (regionDetailFragment != null) {
                    PlaybackStateCompat o2 = controller.o();
                    if (o2 != null) {
                        switch (o2.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z = true;
                                break;
                        }
                    }
                    // Follows the same flow as case 0, but writes into RegionDetailFragment's
                    // refreshPending and mediaSession fields.
                    regionDetailFragment.refreshPending = z;
                    MediaId extractMediaId2 = io.bidmachine.a1.h(controller.n());
                    regionDetailFragment.mediaSession = extractMediaId2;
                    HomeTabItemAdapter homeTabItemAdapter = regionDetailFragment.getAdapter();
                    if (homeTabItemAdapter != null) {
                        homeTabItemAdapter.updateSelection(regionDetailFragment.refreshPending, extractMediaId2);
                        break;
                    }
                }
                break;
            default:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) this.reference.get();
                if (worldPlayablesFragment != null) {
                    PlaybackStateCompat o3 = controller.o();
                    if (o3 != null) {
                        switch (o3.getState()) {
                            case 3:
                            case 6:
                            case 8:
                                z = true;
                                break;
                        }
                    }
                    // The world screen is updated through setters, and the flag is read back with
                    // isRefreshPending before the adapter is refreshed.
                    worldPlayablesFragment.setRefreshPending(z);
                    MediaId extractMediaId3 = io.bidmachine.a1.h(controller.n());
                    worldPlayablesFragment.setSessionMapping(extractMediaId3);
                    com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter homeTabItemAdapter2 = worldPlayablesFragment.stationsAdapter;
                    if (homeTabItemAdapter2 != null) {
                        homeTabItemAdapter2.updateSelection(worldPlayablesFragment.isRefreshPending(), extractMediaId3);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDisconnected() {
        switch (this.kind) {
            case 0:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) this.reference.get();
                if (podcastDetailFragment != null) {
                    CastManager castManager = podcastDetailFragment.castPlayer;
                    // The podcast screen recomputes its state from the controller held in
                    // castPlayer.streamUrl rather than clearing it, using the same 3, 6 and 8 test
                    // inline. That controller is used without a null check, so it must be present
                    // here.
                    android.support.v4.media.i controller = (android.support.v4.media.i) castManager.streamUrl;
                    PlaybackStateCompat o = controller.o();
                    podcastDetailFragment.favorite = o != null && ((o.getState() == 8 || o.getState() == 6) || o.getState() == 3);
                    MediaId extractMediaId = io.bidmachine.a1.h(controller.n());
                    podcastDetailFragment.playingMediaId = extractMediaId;
                    PodcastEpisodesAdapter podcastEpisodesAdapter = podcastDetailFragment.adapter;
                    if (podcastEpisodesAdapter != null) {
                        podcastEpisodesAdapter.updateSelection(podcastDetailFragment.favorite, extractMediaId);
                        break;
                    }
                }
                break;
            case 1:
                RegionDetailFragment regionDetailFragment = (RegionDetailFragment) this.reference.get();
                if (regionDetailFragment != null) {
                    // The region and world screens are reset to no active state and no media id,
                    // and their adapters are told to clear their selection with false and null.
                    regionDetailFragment.refreshPending = false;
                    regionDetailFragment.mediaSession = null;
                    HomeTabItemAdapter homeTabItemAdapter = regionDetailFragment.getAdapter();
                    if (homeTabItemAdapter != null) {
                        homeTabItemAdapter.updateSelection(false, null);
                        break;
                    }
                }
                break;
            default:
                WorldPlayablesFragment worldPlayablesFragment = (WorldPlayablesFragment) this.reference.get();
                if (worldPlayablesFragment != null) {
                    worldPlayablesFragment.setRefreshPending(false);
                    worldPlayablesFragment.setSessionMapping(null);
                    com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter homeTabItemAdapter2 = worldPlayablesFragment.stationsAdapter;
                    if (homeTabItemAdapter2 != null) {
                        homeTabItemAdapter2.updateSelection(false, null);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onViewabilityChanged(boolean z) {
        io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) this.reference.get();
        if (adView != null) {
            // With z true this passes false to b, whereas g() passes true to the same method.
            if (z) {
                adView.b(false);
                return;
            }
            com.bumptech.glide.d.e(adView.a, "onViewOutOfScreen");
            adView.h();
        }
    }

    /**
     * Builds the instance for the viewability role by wrapping adView in a new WeakReference. The
     * kind value 3 is not read by the viewability methods.
     */
    public MediaSessionCallback(io.bidmachine.rendering.ad.view.g adView) {
        this.kind = 3;
        this.reference = new WeakReference(adView);
    }
}
