// Stand-in for the minified name androidx.mediarouter.app.q: the media controller callback that
// the cast manager registers on android.support.v4.media.i (a served MediaControllerCompat.Callback).
package androidx.mediarouter.app;

import android.support.v4.media.session.MediaControllerCompat;

public class q extends MediaControllerCompat.Callback {
}
