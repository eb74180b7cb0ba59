/*
 * Keeps a list fragment's playback display in step with a media controller connection. Kind 0
 * targets a NearMeFragment and any other kind a WorldPlayablesFilterListFragment. The fragment is
 * held through a WeakReference, so once it has been collected both callbacks do nothing.
 * onControllerReady works out a playing flag and a MediaId from the controller and passes them to
 * the fragment and its HomeTabItemAdapter. onDisconnected passes false and null along the same
 * path.
 */
package com.tordato.countryradios.screens.home.nearme;

import android.support.v4.media.session.PlaybackStateCompat;

import com.garlano.ituner.media.service2.connection.ConnectionCallbacks;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment;

import io.bidmachine.a1;

import java.lang.ref.WeakReference;

public final class MediaConnectionCallback implements ConnectionCallbacks {
    // Selects which fragment type the reference holds.
    public final int kind;
    /**
     * Weak, so this callback does not keep the fragment alive; the referent must be of the class
     * matching kind, or the cast fails.
     */
    public final WeakReference ref;

    public MediaConnectionCallback(int i, WeakReference weakReference) {
        this.kind = i;
        this.ref = weakReference;
    }

    @Override
    public final void onControllerReady(android.support.v4.media.i controller) {
        switch (this.kind) {
            case 0:
                Object obj = this.ref.get();
                if (obj != null) {
                    NearMeFragment nearMeFragment = (NearMeFragment) obj;
                    PlaybackStateCompat playbackState = controller.o();
                    boolean z = false;
                    // Playing means a PlaybackStateCompat state of 3 (playing), 6 (buffering) or 8
                    // (connecting); a null state or any other value, such as 2 (paused), gives
                    // false.
                    if (playbackState != null) {
                        int state = playbackState.getState();
                        if (state == 8 || state == 6 || state == 3) {
                            z = true;
                        }
                    }
                    // The fragment's fields are set before the adapter is touched, so they stay
                    // current even when no adapter exists.
                    nearMeFragment.setPlaying(z);
                    // The MediaId is a1.h applied to controller.n(), and the same value goes to
                    // both the fragment and the adapter.
                    MediaId extractMediaId = a1.h(controller.n());
                    nearMeFragment.setCurrentMediaId(extractMediaId);
                    HomeTabItemAdapter homeTabItemAdapter = nearMeFragment.tabAdapter;
                    // With no adapter, only the fragment's fields change.
                    if (homeTabItemAdapter != null) {
                        homeTabItemAdapter.updateSelection(nearMeFragment.isPlaying(), extractMediaId);
                        break;
                    }
                }
                break;
            default:
                Object obj2 = this.ref.get();
                if (obj2 != null) {
                    WorldPlayablesFilterListFragment worldPlayablesFilterListFragment = (WorldPlayablesFilterListFragment) obj2;
                    PlaybackStateCompat playbackState2 = controller.o();
                    boolean z2 = false;
                    if (playbackState2 != null) {
                        int state2 = playbackState2.getState();
                        if (state2 == 8 || state2 == 6 || state2 == 3) {
                            z2 = true;
                        }
                    }
                    // Same rule as kind 0, but the result is written straight into isLoaded and
                    // sessionMapping instead of through setters.
                    worldPlayablesFilterListFragment.isLoaded = z2;
                    MediaId extractMediaId2 = a1.h(controller.n());
                    worldPlayablesFilterListFragment.sessionMapping = extractMediaId2;
                    HomeTabItemAdapter homeTabItemAdapter2 = worldPlayablesFilterListFragment.adapter;
                    if (homeTabItemAdapter2 != null) {
                        homeTabItemAdapter2.updateSelection(worldPlayablesFilterListFragment.isLoaded, extractMediaId2);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onDisconnected() {
        switch (this.kind) {
            case 0:
                Object obj = this.ref.get();
                if (obj != null) {
                    NearMeFragment nearMeFragment = (NearMeFragment) obj;
                    // On disconnect the playing flag becomes false and the current id null, and
                    // the adapter receives that same pair.
                    nearMeFragment.setPlaying(false);
                    nearMeFragment.setCurrentMediaId(null);
                    HomeTabItemAdapter homeTabItemAdapter = nearMeFragment.tabAdapter;
                    if (homeTabItemAdapter != null) {
                        homeTabItemAdapter.updateSelection(false, null);
                    }
                }
                break;
            default:
                Object obj2 = this.ref.get();
                if (obj2 != null) {
                    WorldPlayablesFilterListFragment worldPlayablesFilterListFragment = (WorldPlayablesFilterListFragment) obj2;
                    // Mirrors kind 0: isLoaded and sessionMapping are cleared before the adapter
                    // is updated.
                    worldPlayablesFilterListFragment.isLoaded = false;
                    worldPlayablesFilterListFragment.sessionMapping = null;
                    HomeTabItemAdapter homeTabItemAdapter2 = worldPlayablesFilterListFragment.adapter;
                    if (homeTabItemAdapter2 != null) {
                        homeTabItemAdapter2.updateSelection(false, null);
                        break;
                    }
                }
                break;
        }
    }
}
