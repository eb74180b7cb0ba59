// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.q (media3 is not served): a
// step an RTSP media period posts to its handler (kind 1: the period's preparation goes on once a
// track's format is known). The stand-in period prepares no tracks, so the step has nothing to do.
package androidx.media3.exoplayer.rtsp;

public class q implements Runnable {
    public final t a;
    public final int b;

    public q(t period, int kind) {
        this.a = period;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
