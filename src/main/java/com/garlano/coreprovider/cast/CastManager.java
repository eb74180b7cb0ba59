/*
 * Holds the shared cast state for a media service: the application context, a coroutine scope, the
 * CastContext, the player bridge and the pendingLoad flag. The load, seek and status callbacks
 * read and write that flag. The constructor creates this manager's single CastMediaCallback and
 * launches a coroutine built by l0 in the scope.
 */
package com.garlano.coreprovider.cast;

import android.content.Context;

import androidx.appcompat.app.h0;
import androidx.compose.animation.l0;

import com.garlano.ituner.media.service2.MediaService2;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.internal.n;
import kotlinx.coroutines.p0;

public final class CastManager {

    /**
     * This is read only after castAvailable is checked, here and in CastSessionListener, so it is
     * not used before it is set.
     */
    public CastContext castContext;
    public boolean connecting;
    public boolean castAvailable;

    public final CastMediaCallback callback;
    /**
     * Set while a load or seek request on the receiver has not completed yet.
     */
    public boolean pendingLoad;

    /**
     * Bridge to the player. Each callback null-checks this holder and reaches the player's
     * callback through its a_3 field.
     */
    public h0 playerHolder;

    public final Context context;
    public final io.ktor.http.cio.a scope;

    public CastManager(MediaService2 playerService) {
        this.context = playerService.getApplicationContext();
        this.scope = e0.b(e0.e());
        // The instance is created once, so the load and stop tasks can unregister and register
        // this same callback object.
        this.callback = new CastMediaCallback(this);
        kotlinx.coroutines.scheduling.e dispatcher = p0.a;
        // Starts the cast setup coroutine in this manager's scope
        e0.D(this.scope, n.a, null, new l0(this, null), 2);
    }

    /**
     * Returns null when cast is unavailable or there is no current session. Otherwise it returns
     * the session's client, which can itself be null.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        RemoteMediaClient remoteMediaClient = null;
        // castAvailable is checked first, so castContext is not dereferenced while cast is
        // unavailable.
        CastSession currentCastSession = !this.castAvailable ? null : this.castContext.getSessionManager().getCurrentCastSession();
        if (currentCastSession != null) {
            remoteMediaClient = currentCastSession.getRemoteMediaClient();
        }
        return remoteMediaClient;
    }
}
