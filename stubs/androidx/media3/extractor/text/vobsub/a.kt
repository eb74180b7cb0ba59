// Minified media3 name androidx.media3.extractor.text.vobsub.a (the VobSub parser's settings,
// media3 not served): whether a size was read (b), the palette (d), the width (e) and height (f).
package androidx.media3.extractor.text.vobsub

class a(@JvmField val a: Int) {
    @JvmField
    var b: Boolean = false

    @JvmField
    var d: IntArray = IntArray(0)

    @JvmField
    var e: Int = 0

    @JvmField
    var f: Int = 0
}
