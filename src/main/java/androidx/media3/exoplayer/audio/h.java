/*
 * Runnable that reports an exception to the renderer's listener, reached through
 * eventHolder.b.a.t. It reports an audio codec error when kind is 0 and an audio sink error for
 * any other kind.
 */
package androidx.media3.exoplayer.audio;

public final class h implements Runnable {
    public final int a;
    public final n b;
    public final java.lang.Exception c;

    /**
     * The exception is stored as given and passed on unchanged when run() executes, on whichever
     * thread runs this Runnable.
     */
    public h(n eventHolder, java.lang.Exception exceptional, int kind) {
        this.a = kind;
        this.b = eventHolder;
        this.c = exceptional;
    }

    @Override
    public final void run() {
        int kind = this.a;
        java.lang.Exception exceptionObject = this.c;
        n eventHolder = this.b;
        switch (kind) {
            case 0: {
                androidx.media3.exoplayer.c0 listener = eventHolder.b;
                // value unused; only read
                String utilValue = androidx.media3.common.util.d0.a;
                listener.a.t.onAudioCodecError(exceptionObject);
                return;
            }
            default: {
                androidx.media3.exoplayer.c0 listener = eventHolder.b;
                // value unused; only read
                String utilValue = androidx.media3.common.util.d0.a;
                listener.a.t.onAudioSinkError(exceptionObject);
            }
        }
    }
}
