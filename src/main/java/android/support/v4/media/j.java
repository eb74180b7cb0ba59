package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

/**
 * The app's bundled MediaBrowserCompat (minified name): a browser of the media service at
 * componentName whose implementation (a) reports the connection to callback.
 */
public final class j {
    public final g a;

    public j(Context context, ComponentName componentName, d callback) {
        this.a = new g(context, componentName, callback);
    }

    public void connect() {
        a.b.connect();
    }

    public void disconnect() {
        a.b.disconnect();
    }

    public boolean isConnected() {
        return a.b.isConnected();
    }
}
