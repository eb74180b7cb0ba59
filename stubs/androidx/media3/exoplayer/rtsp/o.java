// Stand-in for the minified media3 name androidx.media3.exoplayer.rtsp.o (media3 is not served): the
// RTSP client; i its connection, whose c holds the interleaved data listeners by channel number.
package androidx.media3.exoplayer.rtsp;

import android.util.SparseArray;

public class o {
    public final Connection i = new Connection();
    // o its state (1 once a load has completed and the session may play)
    public int o;

    public static class Connection {
        public final SparseArray<k0> c = new SparseArray<>();
    }
}
