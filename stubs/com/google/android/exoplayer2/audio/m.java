// Minified ExoPlayer 2 name com.google.android.exoplayer2.audio.m (the audio renderer's event
// dispatcher): a the handler the events are posted on (null: none are sent), b the listener.
package com.google.android.exoplayer2.audio;

import android.os.Handler;

public class m {
    public final Handler a;
    public final AudioRendererEventListener b;

    public m(Handler handler, AudioRendererEventListener listener) {
        this.a = listener != null ? handler : null;
        this.b = listener;
    }
}
