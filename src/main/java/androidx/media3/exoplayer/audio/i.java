/*
 * Runnable that reports enabling or disabling of the audio renderer along with its counters
 * object. Kind 0 is the disable path and any other kind the enable path.
 */
package androidx.media3.exoplayer.audio;

public final class i implements Runnable {
    public final int a;
    public final n b;
    public final androidx.media3.exoplayer.g c;

    public i(n eventHolder, androidx.media3.exoplayer.g counters, int kind) {
        this.a = kind;
        this.b = eventHolder;
        this.c = counters;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0: {
                n eventHolder = this.b;
                // Entering and leaving the counters' monitor creates a happens-before edge with
                // any thread that last released it. Counter updates made under that lock are
                // therefore visible before they are reported.
                androidx.media3.exoplayer.g counters = this.c;
                // empty block: only takes and releases the counters' lock
                synchronized (counters) {
                }
                androidx.media3.exoplayer.c0 listener = eventHolder.b;
                // value unused; only read
                String utilValue = androidx.media3.common.util.d0.a;
                androidx.media3.exoplayer.f0 renderer = listener.a;
                // The listener receives the counters before Y and i0 are cleared.
                renderer.t.onAudioDisabled(counters);
                renderer.Y = null;
                renderer.i0 = null;
                return;
            }
            default: {
                n eventHolder = this.b;
                androidx.media3.exoplayer.g counters = this.c;
                androidx.media3.exoplayer.c0 listener = eventHolder.b;
                // value unused; only read
                String utilValue = androidx.media3.common.util.d0.a;
                androidx.media3.exoplayer.f0 renderer = listener.a;
                // i0 is set before the listener call, so it already holds these counters during
                // onAudioEnabled.
                renderer.i0 = counters;
                renderer.t.onAudioEnabled(counters);
            }
        }
    }
}
