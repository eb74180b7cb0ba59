// Stand-in for the minified name androidx.compose.ui.geometry.k: a size packed in a Long as compose
// packs it (width's float bits high, height's low); d reads the width and b the height.
package androidx.compose.ui.geometry

object k {
    @JvmStatic
    fun d(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
