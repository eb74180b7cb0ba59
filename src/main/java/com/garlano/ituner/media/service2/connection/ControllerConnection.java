package com.garlano.ituner.media.service2.connection;

import android.content.Context;
import android.support.v4.media.d;
import android.support.v4.media.g;
import android.support.v4.media.i;
import android.support.v4.media.j;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.mediarouter.app.q;

import com.garlano.ituner.media.player.cast.CastManager;

public final class ControllerConnection extends d {
    public final CastManager player;

    @Override
    public final void H() {
        CastManager castManager = this.player;
        Context context = (Context) castManager.context;
        g browserImpl = ((j) castManager.owner).a;
        // The converted token is cached in browserImpl.h, so only the first call reads
        // getSessionToken and later calls reuse it.
        if (browserImpl.h == null) {
            browserImpl.h = MediaSessionCompat.Token.fromToken(browserImpl.b.getSessionToken());
        }
        MediaSessionCompat.Token token = browserImpl.h;
        i controller = new i(context, token);
        controller.s((q) castManager.controllerCallback);
        // Stored before the callback runs, so onControllerReady can already read
        // castManager.streamUrl. A null metadataImageUrl skips notification.
        castManager.streamUrl = controller;
        ConnectionCallbacks callback = (ConnectionCallbacks) castManager.metadataImageUrl;

        if (callback != null) {
            callback.onControllerReady(controller);
        }
    }


    public ControllerConnection(CastManager cast) {
        super(0);
        this.player = cast;
    }

    @Override
    public final void I() {
    }

    @Override
    public final void J() {
    }
}
