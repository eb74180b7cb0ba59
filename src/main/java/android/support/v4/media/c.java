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
