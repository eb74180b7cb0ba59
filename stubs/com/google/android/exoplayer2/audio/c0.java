// Minified ExoPlayer 2 name com.google.android.exoplayer2.audio.c0: the audio renderer, the served
// MediaCodecAudioRenderer playing into the sink z holds; F0 its event dispatcher.
package com.google.android.exoplayer2.audio;

import android.content.Context;
import android.os.Handler;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.q;

public class c0 extends MediaCodecAudioRenderer implements com.google.android.exoplayer2.d {
    /** The dispatcher of this renderer's events (the listener on the event handler). */
    public final m F0;

    public c0(Context context, MediaCodecSelector selector, Handler eventHandler, q listener, z sink) {
        super(context, selector, eventHandler, listener, sink.a);
        this.F0 = new m(eventHandler, listener);
    }

    @Override
    public com.google.android.exoplayer2.Renderer a() {
        return this;
    }
}
