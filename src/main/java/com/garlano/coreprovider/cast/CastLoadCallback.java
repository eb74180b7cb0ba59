/*
 * Handles the result of a Cast media load sent by CastLoadMediaTask, and clears the manager's
 * pendingLoad flag whether the load succeeds or fails. On success it reaches the player's
 * CastCallback through the manager's playerHolder and reports that media loaded and then that
 * playback updated. It then starts playback if the load options asked for autoplay. On failure it
 * hands the status code to the LocalRemotePlayer's routeCallback.
 */
package com.garlano.coreprovider.cast;

import androidx.appcompat.app.h0;
import androidx.webkit.internal.k;

import com.garlano.android.fragment.CastCallback;
import com.garlano.ituner.media.player.LocalRemotePlayer;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class CastLoadCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastManager manager;
    public final MediaLoadOptions options;
    public final RemoteMediaClient client;

    /**
     * All three come from the load request: options are read for autoplay, and client is the one
     * that received the load.
     */
    public CastLoadCallback(CastManager manager, MediaLoadOptions options, RemoteMediaClient client) {
        this.manager = manager;
        this.options = options;
        this.client = client;
    }

    @Override
    public void onResult(RemoteMediaClient.MediaChannelResult result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            this.manager.pendingLoad = false;
            h0 player = this.manager.playerHolder;
            if (player != null) {
                CastCallback callback = (CastCallback) ((com.garlano.ituner.media.player.cast.CastManager) player.a_3).callback;
                if (callback != null) {
                    callback.onMediaLoaded();
                }
            }
            // playerHolder is read again rather than reused, so a holder that becomes null during
            // onMediaLoaded skips the second notification.
            player = this.manager.playerHolder;
            if (player != null) {
                CastCallback callback = (CastCallback) ((com.garlano.ituner.media.player.cast.CastManager) player.a_3).callback;
                if (callback != null) {
                    callback.onPlaybackUpdated();
                }
            }
            // With autoplay requested, play() is sent to the same client that took the load, after
            // both notifications.
            if (options.getAutoplay()) {
                client.play();
            }
        } else {
            this.manager.pendingLoad = false;
            h0 player = this.manager.playerHolder;
            // With no player, or with no callback below, there is nobody to tell, so the failure
            // is dropped once the flag is cleared.
            if (player == null) {
                return;
            }
            // On failure pendingLoad is also cleared, and the status code is passed to routeCallback
            // with the REMOTE tag.
            int statusCode = status.getStatusCode();
            CastCallback callback = (CastCallback) ((com.garlano.ituner.media.player.cast.CastManager) player.a_3).callback;
            if (callback == null) {
                return;
            }
            // The callback's target is cast to LocalRemotePlayer, so any other target type throws
            // ClassCastException here.
            LocalRemotePlayer localRemotePlayer = ((LocalRemotePlayer) callback.target);
            k listener = localRemotePlayer.routeCallback;
            if (listener != null) {
                listener.N(statusCode, 0, "REMOTE");
            }
        }
    }
}
