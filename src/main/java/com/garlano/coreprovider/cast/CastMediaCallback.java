/*
 * Reacts to status updates from the cast receiver and forwards them to the player's callback. It
 * first looks up the remote client, the player bridge and the media status, and returns early if
 * any is null. Then it acts on the player state. Playing reports a playback update, and paused
 * does the same unless a load or seek is pending. Idle clears pendingLoad and reports a finish or
 * an error depending on the idle reason. Unknown only clears pendingLoad.
 */
package com.garlano.coreprovider.cast;

import androidx.appcompat.app.h0;
import androidx.webkit.internal.k;

import com.garlano.android.fragment.CastCallback;
import com.garlano.ituner.media.player.LocalRemotePlayer;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastMediaCallback extends RemoteMediaClient.Callback {
    public final CastManager manager;

    public CastMediaCallback(CastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStatusUpdated() {
        RemoteMediaClient remoteMediaClient = this.manager.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        h0 bridge = this.manager.playerHolder;
        if (bridge == null) {
            return;
        }
        // The bridge's a_3 is cast to the player-side CastManager, and its callback field is cast
        // to CastCallback in each branch that notifies.
        com.garlano.ituner.media.player.cast.CastManager castManager = (com.garlano.ituner.media.player.cast.CastManager) bridge.a_3;
        MediaStatus status = remoteMediaClient.getMediaStatus();
        if (status == null) {
            return;
        }

        timber.log.c logger = timber.log.e.a;
        status.getPlayerState();
        logger.getClass();
        // States without a case here, such as buffering, run no branch and report nothing.
        switch (status.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_UNKNOWN:
                // An unknown state ends any pending load, so later paused statuses are reported
                // again.
                this.manager.pendingLoad = false;
                return;
            case MediaStatus.PLAYER_STATE_PLAYING:
                CastCallback callback = (CastCallback) castManager.callback;
                if (callback == null) {
                    return;
                }
                callback.onPlaybackUpdated();
                break;
            case MediaStatus.PLAYER_STATE_IDLE:
                // Idle clears pendingLoad for every idle reason, including canceled and unlisted
                // ones, before the reason is checked.
                this.manager.pendingLoad = false;
                switch (status.getIdleReason()) {
                    case MediaStatus.IDLE_REASON_FINISHED:
                        // The holder is read again here instead of reusing the bridge captured
                        // above.
                        bridge = this.manager.playerHolder;
                        if (bridge == null) {
                            return;
                        }
                        CastCallback finishedCallback = (CastCallback) ((com.garlano.ituner.media.player.cast.CastManager) bridge.a_3).callback;
                        if (finishedCallback == null) {
                            return;
                        }
                        finishedCallback.onPlaybackFinished();
                        return;
                    case MediaStatus.IDLE_REASON_CANCELED:
                        // A canceled idle reports nothing to the player.
                        return;
                    case MediaStatus.IDLE_REASON_ERROR:
                        bridge = this.manager.playerHolder;
                        if (bridge == null) {
                            return;
                        }
                        CastCallback errorCallback = (CastCallback) ((com.garlano.ituner.media.player.cast.CastManager) bridge.a_3).callback;
                        if (errorCallback == null) {
                            return;
                        }
                        LocalRemotePlayer localRemotePlayer = ((LocalRemotePlayer) errorCallback.target);
                        k listener = localRemotePlayer.routeCallback;
                        if (listener != null) {
                            // An error reported through status passes code 0, unlike a failed load
                            // in CastLoadCallback, which passes the real status code.
                            listener.N(0, 0, "REMOTE");
                            return;
                        }
                        return;
                    default:
                        // Other idle reasons, such as interrupted, report nothing.
                        status.getIdleReason();
                        return;
                }
            case MediaStatus.PLAYER_STATE_PAUSED:
                // While a load or seek is pending, paused statuses are dropped, so they are not
                // reported as playback updates.
                if (this.manager.pendingLoad)
                    return;
                CastCallback pausedCallback = (CastCallback) castManager.callback;
                if (pausedCallback == null) {
                    return;
                }
                pausedCallback.onPlaybackUpdated();
        }
    }

}
