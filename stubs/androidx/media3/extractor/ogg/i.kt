// Minified media3 name androidx.media3.extractor.ogg.i (the program map table reader the PAT reader
// adds for a PID). Stand-in: it keeps the extractor state and the PID and counts the sections it is
// given; the elementary stream readers of a full transport stream demuxer are not rebuilt. R8 merged
// a views' layout waiter into the same name (exoplayer2.upstream.v kind 17): there c holds the views
// to wait for, b how many are still not laid out, e what runs once all are.
package androidx.media3.extractor.ogg

import com.google.android.exoplayer2.extractor.ts.t
import com.google.android.exoplayer2.extractor.ts.x

class i(@JvmField val a: x, @JvmField var b: Int) : t {
    @JvmField
    var c: Any? = 0

    @JvmField
    var e: Any? = null

    override fun j(adjuster: com.google.android.exoplayer2.util.z, output: com.google.android.exoplayer2.extractor.k, idGenerator: androidx.media3.extractor.ts.h0) {
    }

    override fun k(data: com.google.android.exoplayer2.util.t) {
        c = (c as Int) + 1
    }
}
