// Minified name com.google.android.exoplayer2.extractor.mkv.b of ExoPlayer 2 (the app's bundled,
// minified copy): one Matroska track entry, as SearchCallbacks' element readers fill it from its
// EBML elements (readIntegerElement, readEbmlElement). Fields by the element that sets them:
// c TrackNumber, d TrackType, b CodecID, e DefaultDuration (ns), f MaxBlockAdditionID,
// g BlockAddIDType, i the header-stripped bytes, j the crypto data, k CodecPrivate, m/n pixel
// width/height, o/q/p display width/height/unit, r projection type, v projection data,
// w stereo mode, x whether a colour is given, y/z/A colour space/transfer/range, B/C max content
// and frame-average light level, N the Dolby Vision configuration, O channels, P bit depth,
// R/S codec delay/seek pre-roll (ns), U forced, V default, X the output the samples go to.
package com.google.android.exoplayer2.extractor.mkv

import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.r

class b {
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var i: ByteArray? = null
    @JvmField var j: r? = null
    @JvmField var k: ByteArray? = null
    @JvmField var m: Int = -1
    @JvmField var n: Int = -1
    @JvmField var o: Int = -1
    @JvmField var p: Int = 0
    @JvmField var q: Int = -1
    @JvmField var r: Int = -1
    @JvmField var v: ByteArray? = null
    @JvmField var w: Int = -1
    @JvmField var x: Boolean = false
    @JvmField var y: Int = -1
    @JvmField var z: Int = -1
    @JvmField var A: Int = -1
    @JvmField var B: Int = 1000
    @JvmField var C: Int = 200
    @JvmField var N: ByteArray? = null
    @JvmField var O: Int = 1
    @JvmField var P: Int = -1
    @JvmField var R: Long = 0L
    @JvmField var S: Long = 0L
    @JvmField var U: Boolean = false
    @JvmField var V: Boolean = true
    @JvmField var X: TrackOutput? = null
}
