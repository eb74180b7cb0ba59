// Minified ExoPlayer 2 name com.google.android.exoplayer2.audio.l: an event of the audio renderer's
// dispatcher (m) posted on its handler; kind 7 hands an audio sink error to the listener.
package com.google.android.exoplayer2.audio;

public class l implements Runnable {
    public final m a;
    public final Object b;
    public final int c;

    public l(m dispatcher, Object value, int kind) {
        this.a = dispatcher;
        this.b = value;
        this.c = kind;
    }

    @Override
    public void run() {
        if (c == 7) {
            a.b.onAudioSinkError((Exception) b);
            return;
        }
        throw new UnsupportedOperationException("audio.l kind " + c);
    }
}
