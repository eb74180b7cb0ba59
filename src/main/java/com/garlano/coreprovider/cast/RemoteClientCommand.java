/*
 * A Runnable that holds a remote media client and an action id. Id 0 pauses the client and any
 * other id calls play. Neither result is checked, and pendingLoad is not changed.
 */
package com.garlano.coreprovider.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class RemoteClientCommand implements Runnable {
    public final int actionId;
    public final RemoteMediaClient client;

    public RemoteClientCommand(RemoteMediaClient remoteMediaClient, int actionId) {
        this.actionId = actionId;
        this.client = remoteMediaClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.client.pause();
                return;
            default:
                this.client.play();
                return;
        }
    }
}
