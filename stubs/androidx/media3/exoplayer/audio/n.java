// Minified media3 name androidx.media3.exoplayer.audio.n (media3 not served): an audio renderer's
// event dispatcher: the handler its events are posted to (a) and the listener told of them (b).
package androidx.media3.exoplayer.audio;

import android.os.Handler;

import androidx.media3.exoplayer.c0;

public final class n {
    public final Handler a;
    public final c0 b;

    public n(Handler handler, c0 listener) {
        this.a = handler;
        this.b = listener;
    }
}
