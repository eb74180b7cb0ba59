// Minified media3 name androidx.media3.common.p_2 (Format, not served): a media format, with its
// sample MIME type (n) and initialization data (q) as the subtitle parser factory reads them.
package androidx.media3.common

open class p_2 {
    @JvmField
    var n: String? = null

    @JvmField
    var q: List<ByteArray>? = null
}
