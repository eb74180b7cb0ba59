/*
 * Handles the reply to a remote media request. On success it calls onRequestSucceeded on the
 * player's callback. Failures and a missing holder or callback are ignored, and pendingLoad is
 * never changed here.
 */
package com.garlano.coreprovider.cast;

import androidx.appcompat.app.h0;

import com.garlano.android.fragment.CastCallback;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class CastSuccessCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastManager manager;

    public CastSuccessCallback(CastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(RemoteMediaClient.MediaChannelResult result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            h0 player = this.manager.playerHolder;
            if (player == null) {
                return;
            }

            // The player's callback is reached through the bridge's a_3 field, which is cast to
            // the player-side CastManager.
            CastCallback callback = (CastCallback) ((com.garlano.ituner.media.player.cast.CastManager) player.a_3).callback;
            if (callback == null) {
                return;
            }
            callback.onRequestSucceeded();
        }
    }
}
