/*
 * Handles the reply to the seek sent by CastPlaybackCommand. A success clears the manager's
 * pendingLoad flag. A failure leaves it set, so paused statuses stay dropped until an idle or
 * unknown status clears it.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class CastSeekCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final CastManager manager;

    public CastSeekCallback(CastManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(RemoteMediaClient.MediaChannelResult result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            this.manager.pendingLoad = false;
        }
    }
}
