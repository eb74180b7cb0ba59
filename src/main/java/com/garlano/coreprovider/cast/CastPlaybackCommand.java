/*
 * A Runnable that performs one of two cast actions, chosen by the constructor's argument order.
 * The (CastManager, RemoteMediaClient) order sets id 1, which marks a load pending and seeks the
 * receiver to the live edge. The (RemoteMediaClient, CastManager) order sets id 0, which
 * unregisters the manager's status callback and stops the client.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastPlaybackCommand implements Runnable {
    public final int actionId;
    public final CastManager manager;
    public final RemoteMediaClient client;

    public CastPlaybackCommand(CastManager castManager, RemoteMediaClient remoteMediaClient) {
        this.actionId = 1;
        this.manager = castManager;
        this.client = remoteMediaClient;
    }

    public CastPlaybackCommand(RemoteMediaClient remoteMediaClient, CastManager castManager) {
        this.actionId = 0;
        this.client = remoteMediaClient;
        this.manager = castManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                RemoteMediaClient remoteMediaClient = this.client;
                RemoteMediaClient.Callback callback = this.manager.callback;
                // Unregistering before stop keeps the stop's own status updates from reaching
                // CastMediaCallback, and this branch does not register the callback again.
                remoteMediaClient.unregisterCallback(callback);
                remoteMediaClient.stop();
                return;
            default:
                CastManager castManager = this.manager;
                // This is set before the seek, so CastMediaCallback drops paused statuses until
                // CastSeekCallback sees a success or an idle or unknown status clears the flag.
                castManager.pendingLoad = true;
                // Seek-to-infinite moves to the live edge, and resume state 0 is
                // MediaSeekOptions.RESUME_STATE_UNCHANGED, which keeps the current play or pause
                // state.
                MediaSeekOptions options = new MediaSeekOptions.Builder().setIsSeekToInfinite(true).setResumeState(0).setCustomData(null).build();
                this.client.seek(options).setResultCallback(new CastSeekCallback(castManager));
                return;
        }
    }
}
