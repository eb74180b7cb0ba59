/*
 * Relays media-controller connection events to a fragment held through a WeakReference, and id
 * picks the fragment type: 0 means FavoritesRecentsFragment, any other id means
 * HomeRecentsFragment. On connect it works out isPlaying from the playback state and the current
 * item from a1.h(controller.n()), stores both on the fragment and passes them on. On disconnect it
 * clears both. A second constructor and the two ad methods reuse the same reference field to hold
 * an ad view.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import android.support.v4.media.session.PlaybackStateCompat;

import com.garlano.ituner.media.service2.connection.ConnectionCallbacks;
import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId;
import com.tordato.countryradios.screens.home.recents.HomeRecentsFragment;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;

import io.bidmachine.a1;
import io.bidmachine.rendering.model.h0;

import java.lang.ref.WeakReference;

public final class RecentsConnectionCallback implements ConnectionCallbacks {
  public final int id;
  /**
   * A weak reference, so the callback does not keep its target alive; every method checks get()
   * for null before acting.
   */
  public final WeakReference reference;

  public RecentsConnectionCallback(int id, WeakReference reference) {
    this.id = id;
    this.reference = reference;
  }

  public void onAdLoadFailed(h0 error) {
    io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) reference.get();
    // Nothing happens unless the ad view is still referenced and e_3.c(false) returns true;
    // onAdLoaded follows the same rule with c(true).
    if (adView != null && adView.e_3.c(false)) {
      com.bumptech.glide.d.e(adView.a, "notifyAdFailToLoad - %s", error);
      // The notification is passed to io.bidmachine.util.l.a as a new object built from the ad
      // view and the error, not run directly here.
      io.bidmachine.util.l.a(new io.bidmachine.rendering.ad.view.c(adView, error, 1));
    }
  }

  public void onAdLoaded() {
    io.bidmachine.rendering.ad.view.g adView = (io.bidmachine.rendering.ad.view.g) reference.get();
    if (adView != null && adView.e_3.c(true)) {
      com.bumptech.glide.d.e(adView.a, "notifyAdLoaded");
      io.bidmachine.util.l.a(new io.bidmachine.rendering.ad.view.a(adView, 4));
    }
  }

  @Override
  public void onControllerReady(android.support.v4.media.i controller) {
    switch (id) {
      case 0:
        {
          Object obj = reference.get();
          if (obj != null) {
            FavoritesRecentsFragment fragment = (FavoritesRecentsFragment) obj;
            PlaybackStateCompat playbackState = controller.o();
            // Connecting, buffering and playing all count as playing.
            boolean isPlaying = false;
            // A null playback state leaves isPlaying false.
            if (playbackState != null) {
              int state = playbackState.getState();
              if (state == 8 || state == 6 || state == 3) {
                isPlaying = true;
              }
            }
            fragment.isPlaying = isPlaying;
            fragment.mapping = a1.h(controller.n());
            // publishState runs only after both fields are set, so it sees the new play state and
            // item together.
            FavoritesRecentsFragment.publishState(fragment);
          }
          return;
        }
      default:
        {
          Object obj = reference.get();
          if (obj != null) {
            HomeRecentsFragment fragment = (HomeRecentsFragment) obj;
            PlaybackStateCompat playbackState = controller.o();
            // Connecting, buffering and playing all count as playing.
            boolean isPlaying = false;
            if (playbackState != null) {
              int state = playbackState.getState();
              if (state == 8 || state == 6 || state == 3) {
                isPlaying = true;
              }
            }
            fragment.isPlaying = isPlaying;
            MediaId mapping = a1.h(controller.n());
            // The fragment stores a MediaServiceMediaId rebuilt from the mapping's key, or null
            // when a1.h returns null. The adapter below receives the mapping itself.
            fragment.currentPlayable = mapping == null ? null : MediaServiceMediaId.fromMediaId(mapping.toKey());
            HomeTabItemAdapter adapter = fragment.itemsAdapter;
            // The adapter may not exist yet; in that case only the fragment fields change.
            if (adapter != null) {
              adapter.updateSelection(fragment.isPlaying, mapping);
            }
          }
          return;
        }
    }
  }

  @Override
  public void onDisconnected() {
    switch (id) {
      case 0:
        {
          Object obj = reference.get();
          if (obj != null) {
            FavoritesRecentsFragment fragment = (FavoritesRecentsFragment) obj;
            fragment.isPlaying = false;
            fragment.mapping = null;
            // On disconnect both fields are cleared first, and then the cleared values are
            // published.
            FavoritesRecentsFragment.publishState(fragment);
          }
          return;
        }
      default:
        {
          Object obj = reference.get();
          if (obj != null) {
            HomeRecentsFragment fragment = (HomeRecentsFragment) obj;
            fragment.isPlaying = false;
            fragment.currentPlayable = null;
            HomeTabItemAdapter adapter = fragment.itemsAdapter;
            if (adapter != null) {
              // Mirrors the cleared fragment state: not playing and no current item.
              adapter.updateSelection(false, null);
            }
          }
          return;
        }
    }
  }

  public RecentsConnectionCallback(io.bidmachine.rendering.ad.view.g adView) {
    // Id is fixed at 2, and the ad view is wrapped in a new WeakReference for use by onAdLoaded
    // and onAdLoadFailed.
    this.id = 2;
    this.reference = new WeakReference<>(adView);
  }
}
