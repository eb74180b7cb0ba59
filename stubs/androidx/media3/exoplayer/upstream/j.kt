// Minified media3 name androidx.media3.exoplayer.upstream.j, as the app's codec factory uses it (the
// asynchronous MediaCodec adapter): it owns the codec and its two threads; j configures and starts
// the codec, release stops it and quits the threads.
package androidx.media3.exoplayer.upstream

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.view.Surface

class j(
    @JvmField val a: MediaCodec,
    @JvmField val b: HandlerThread,
    @JvmField val c: HandlerThread
) {
    fun release() {
        try {
            a.release()
        } finally {
            b.quit()
            c.quit()
        }
    }

    companion object {
        @JvmStatic
        fun j(adapter: j, format: MediaFormat, surface: Surface?, crypto: MediaCrypto?) {
            if (!adapter.b.isAlive) adapter.b.start()
            if (!adapter.c.isAlive) adapter.c.start()
            adapter.a.configure(format, surface, crypto, 0)
            adapter.a.start()
        }
    }
}
