package android.support.v4.media;

import android.media.browse.MediaBrowser;

/**
 * The framework connection callback of the app's bundled media browser (minified name): hands
 * the framework's connected, suspended and failed events to the compat callback d as H, I and J.
 */
public final class c extends MediaBrowser.ConnectionCallback {
    public final d a;

    public c(d callback) {
        this.a = callback;
    }

    @Override
    public void onConnected() {
        // As the compat browser does, the session token takes the session's own binder from the
        // connection's extras (the playback state and the session's callbacks come through it).
        g browser = (g) a.b_3;
        android.os.Bundle extras = browser.b.getExtras();
        android.os.IBinder session = extras == null ? null : extras.getBinder("extra_session_binder");
        if (session != null) {
            browser.h = android.support.v4.media.session.MediaSessionCompat.Token.fromToken(browser.b.getSessionToken(),
                    android.support.v4.media.session.IMediaSession.Stub.asInterface(session));
        }
        a.H();
    }

    @Override
    public void onConnectionSuspended() {
        a.I();
    }

    @Override
    public void onConnectionFailed() {
        a.J();
    }
}
