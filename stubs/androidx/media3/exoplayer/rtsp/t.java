// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.t (media3 is not served): an
// RTSP media period; d its client, v whether RTP runs over the RTSP connection (TCP, interleaved);
// j counts a load whose transport is known (c of its load info).
// As the merged com.airbnb.lottie.network.b reads it: b_3 its handler, e its loader wrappers (s),
// f the selected tracks' load infos (r), g its session part (a_3), k the preparation error, l the
// playback error, m the pending seek position, n the position of a pending retry over TCP, o the
// position to seek to once the session runs (times in µs, -9223372036854775807L unset), q whether
// reads wait for a seek, s whether the session has started, u the failed binds so far; g(period)
// retries over TCP, i() whether a seek is pending. The stand-in loads no samples: nothing buffers.
package androidx.media3.exoplayer.rtsp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

public class t {
    public o d;
    public boolean v;
    public int transportsKnown;
    public final Handler b_3 = new Handler(Looper.getMainLooper());
    public final ArrayList<s> e = new ArrayList<>();
    public final ArrayList<r> f = new ArrayList<>();
    public final Session g = new Session();
    public IOException k;
    public RtspMediaSource$RtspPlaybackException l;
    public long m = -9223372036854775807L;
    public long n = -9223372036854775807L;
    public long o = -9223372036854775807L;
    public boolean q;
    public boolean s;
    public int u;

    public void j() {
        transportsKnown++;
    }

    public static void g(t period) {
        period.v = true;
    }

    public boolean i() {
        return m != -9223372036854775807L;
    }

    public long getBufferedPositionUs() {
        return 0;
    }

    public long seekToUs(long positionUs) {
        return positionUs;
    }

    public static class Session {
        public v a_3 = new v();
    }
}
