// Stand-in for the minified name io.bidmachine.media3.exoplayer.source.n0 (the ad SDK's copy of
// media3's progressive media period; media3 is not served): t takes the seek map its extractor
// found and keeps it in a.
package io.bidmachine.media3.exoplayer.source

import io.bidmachine.media3.extractor.t

class n0 {
    @JvmField
    var a: t? = null

    fun t(seekMap: t) {
        a = seekMap
    }
}
