// Stand-in for the minified name androidx.compose.ui.geometry.e: an offset (or size) of two floats
// packed in a Long (a), the first in the high bits; b and c read the first and second, e adds two.
package androidx.compose.ui.geometry

class e(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

        @JvmStatic
        fun c(packed: Long): Float = Float.fromBits(packed.toInt())

        @JvmStatic
        fun e(first: Long, second: Long): Long {
            val x = b(first) + b(second)
            val y = c(first) + c(second)
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
